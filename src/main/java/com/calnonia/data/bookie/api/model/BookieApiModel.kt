/*
 * Holds one bookie as Gson parses it; the logo_url key carries a nested logo object, not a plain
 * string.
 */
package com.calnonia.data.bookie.api.model

import com.google.gson.annotations.SerializedName

data class BookieApiModel(
    val id: String,
    val code: String,
    val name: String,
    val url: String,
    @SerializedName("logo_url")
    val logo: BookieLogoApiModel?,
    @SerializedName("is_active")
    val active: Boolean?,
)
