/*
 * Holds tipster prices per country using the same table as web pricing; the JSON key default_price
 * fills the nullable default.
 */
package com.calnonia.data.pricing.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.currency.model.CurrencyApiModel

data class PricingTierTipstersApiModel(
    val prices: PricingTierWebPricesApiModel,
    @SerializedName("default_price")
    val default: CurrencyApiModel?
)
