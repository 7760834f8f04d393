/*
 * Carries one sport's id, code, name and active flag as received.
 */
package com.calnonia.data.sport.api.model

data class SportApiModel(
    val id: String,
    val code: String,
    val name: String,
    val active: Boolean
)
