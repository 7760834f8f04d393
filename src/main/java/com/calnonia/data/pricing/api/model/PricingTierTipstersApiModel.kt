package com.calnonia.data.pricing.api.model

import R8.c_2
import com.calnonia.data.currency.model.CurrencyApiModel

/**
 * Reuses the web price shape; default, unlike web's, carries "default_price".
 */
data class PricingTierTipstersApiModel(
    val prices: PricingTierWebPricesApiModel,
    @c_2("default_price")
    val default: CurrencyApiModel?
)
