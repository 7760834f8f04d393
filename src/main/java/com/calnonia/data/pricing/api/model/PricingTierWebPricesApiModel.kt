package com.calnonia.data.pricing.api.model

import R8.c_2
import com.calnonia.data.currency.model.CurrencyApiModel

/**
 * Exactly four countries, each non-null; no other country has a field.
 */
data class PricingTierWebPricesApiModel(
    @c_2("ES")
    val es: CurrencyApiModel,
    @c_2("MX")
    val mx: CurrencyApiModel,
    @c_2("BR")
    val br: CurrencyApiModel,
    @c_2("US")
    val us: CurrencyApiModel
)
