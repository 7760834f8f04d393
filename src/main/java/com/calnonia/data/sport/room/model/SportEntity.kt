/*
 * Stored form of a sport, whose active flag may be null, unlike SportApiModel's.
 */
package com.calnonia.data.sport.room.model

data class SportEntity(
    val id: String,
    val code: String,
    val name: String,
    val active: Boolean?
)
