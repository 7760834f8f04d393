/*
 * Holds a bookie's logo links as parsed from JSON; each of the three variants may be null.
 */
package com.calnonia.data.bookie.api.model

import com.google.gson.annotations.SerializedName

data class BookieLogoApiModel(
    @SerializedName("url")
    val url: String?,
    @SerializedName("small")
    val small: String?,
    @SerializedName("default")
    val default: String?,
)
