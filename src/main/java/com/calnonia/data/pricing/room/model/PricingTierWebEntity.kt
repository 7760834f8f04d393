/*
 * Groups five CurrencyModel values in fixed fields, of which only df may be null.
 */
package com.calnonia.data.pricing.room.model

import com.calnonia.model.currency.CurrencyModel

data class PricingTierWebEntity(
    val es: CurrencyModel,
    val mx: CurrencyModel,
    val br: CurrencyModel,
    val us: CurrencyModel,
    val df: CurrencyModel?,
)
