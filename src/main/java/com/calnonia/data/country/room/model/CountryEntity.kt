/*
 * Country record whose id is non-null, unlike the nullable id of CountryApiModel.
 */
package com.calnonia.data.country.room.model

data class CountryEntity(
    val id: String,
    val code: String,
    val name: String,
    val shortCode: String
)
