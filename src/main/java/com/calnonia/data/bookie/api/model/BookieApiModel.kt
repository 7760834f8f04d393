package com.calnonia.data.bookie.api.model

import serialization.JsonName

/**
 * Logo and active status are nullable, so a bookie may arrive without them. The "logo_url" key
 * holds a nested object, not a plain URL string.
 */
data class BookieApiModel(
    val id: String,
    val code: String,
    val name: String,
    val url: String,
    @JsonName("logo_url")
    val logo: BookieLogoApiModel?,
    @JsonName("is_active")
    val active: Boolean?,
)
