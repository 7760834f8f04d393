/*
 * Country parsed from JSON by Gson, where only id is nullable and the "short_code" key fills
 * shortCode.
 */
package com.calnonia.data.country.api.model

import com.google.gson.annotations.SerializedName

data class CountryApiModel(
    val id: String?,
    val code: String,
    val name: String,
    @field:SerializedName("short_code") val shortCode: String
)
