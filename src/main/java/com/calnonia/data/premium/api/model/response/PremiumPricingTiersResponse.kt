/*
 * Holds the pricing tiers read from the pricing_tiers JSON key, typed as a non-null list.
 */
package com.calnonia.data.premium.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.premium.api.model.PremiumTierApiModel

data class PremiumPricingTiersResponse(
    @SerializedName("pricing_tiers") val pricingTiers: List<PremiumTierApiModel>
)
