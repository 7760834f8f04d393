/*
 * Represents one pricing tier: a code, per-channel pricing for Android, web and tipsters, and
 * optional display colors.
 */
package com.calnonia.data.pricing.api.model

data class PricingTierApiModel(
    val code: String,
    val android: PricingTierAndroidApiModel,
    val web: PricingTierWebApiModel,
    val tipsters: PricingTierTipstersApiModel,
    val ui: PricingTierUiApiModel?
)
