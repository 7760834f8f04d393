package com.calnonia.data.bookie.api.model

import serialization.JsonName

/**
 * Every logo variant is nullable, so callers must cope with any or all of them being absent.
 */
data class BookieLogoApiModel(
    @JsonName("url")
    val url: String?,
    @JsonName("small")
    val small: String?,
    @JsonName("default")
    val default: String?,
)
