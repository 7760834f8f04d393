/*
 * Holds a country's fields, each nullable and defaulting to an empty string.
 */
package com.calnonia.data.ralrivio.room.model

data class CountryRalrivio(
    val id: String? = "",
    val code: String? = "",
    val name: String? = "",
    val shortCode: String? = "",
)
