package com.calnonia.data.pricing.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.pricing.api.model.PricingTierApiModel

/**
 * Modelo de respuesta del servicio de pricing
 */
data class PricingResponse(
    @SerializedName("pricing_tiers")
    val pricingTiers: List<PricingTierApiModel>,
)
