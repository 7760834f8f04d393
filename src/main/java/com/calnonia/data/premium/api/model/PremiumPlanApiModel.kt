/*
 * Describes one premium plan with its SKUs and defaults; the annotations map snake_case JSON keys
 * onto the camelCase properties.
 */
package com.calnonia.data.premium.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.currency.model.CurrencyApiModel

/**
 * defaultPricingTierCode and defaultWebPrice are nullable, so code reading them must handle their
 * absence.
 */
data class PremiumPlanApiModel(
    val id: String,
    val code: String,
    val name: String,
    val skus: List<String>,
    @SerializedName(value = "default_sku")
    val defaultSku: String,
    @SerializedName(value = "default_pricing_tier_code")
    val defaultPricingTierCode: String?,
    @SerializedName(value = "default_web_price")
    val defaultWebPrice: CurrencyApiModel?,
)
