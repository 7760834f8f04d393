/*
 * Holds optional tier colors read from snake_case JSON keys; each color stays null when its key is
 * absent.
 */
package com.calnonia.data.pricing.api.model

import com.google.gson.annotations.SerializedName

data class PricingTierUiApiModel(
    @SerializedName("primary_color")
    val primaryColor: String?,
    @SerializedName("secondary_color")
    val secondaryColor: String?,
    @SerializedName("background_color")
    val backgroundColor: String?
)
