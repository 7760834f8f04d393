package com.calnonia.data.pricing.api.model

import R8.c_2

/**
 * Every color is nullable independently, so each needs its own fallback.
 */
data class PricingTierUiApiModel(
    @c_2("primary_color")
    val primaryColor: String?,
    @c_2("secondary_color")
    val secondaryColor: String?,
    @c_2("background_color")
    val backgroundColor: String?
)
