/*
 * Holds the fields for creating a premium plan from a template, which Gson writes under snake_case
 * JSON keys such as plan_template_id.
 */
package com.calnonia.data.premium.api.model.request

import com.google.gson.annotations.SerializedName
import com.calnonia.model.currency.CurrencyModel

/**
 * Code outside the class cannot read price because it is private, yet Gson still serializes it.
 */
data class PremiumPlanCreationRequest(
    @SerializedName("plan_template_id") val planId: String,
    @SerializedName("web_price_with_discount") val webPrice: CurrencyModel?,
    @SerializedName("price") private val price: CurrencyModel?,
    @SerializedName("sku") val sku: String,
    @SerializedName("web_discount_percentage") val discountPercentage: Int,
    @SerializedName("pricing_tier_code") val pricingTierCode: String?
)
