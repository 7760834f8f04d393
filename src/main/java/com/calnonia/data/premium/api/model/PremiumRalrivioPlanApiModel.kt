/*
 * Holds one ralrivio plan as read from JSON through Gson's SerializedName keys, with its price as
 * a CurrencyApiModel and its timestamps as java.util.Date.
 */
package com.calnonia.data.premium.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.currency.model.CurrencyApiModel
import java.util.Date

/**
 * Some property names differ from their keys: planId reads plan_template_id, webPrice reads
 * web_price_with_discount and discountPercentage reads web_discount_percentage. Only webPrice,
 * discountPercentage and pricingTierCode are declared nullable.
 */
data class PremiumRalrivioPlanApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("ralrivio_id")
    val ralrivioId: String,
    @SerializedName("plan_template_id")
    val planId: String,
    @SerializedName("web_price_with_discount")
    val webPrice: CurrencyApiModel?,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("can_purchase")
    val canPurchase: Boolean,
    @SerializedName("web_discount_percentage")
    val discountPercentage: Int?,
    @SerializedName("pricing_tier_code")
    val pricingTierCode: String?,
)
