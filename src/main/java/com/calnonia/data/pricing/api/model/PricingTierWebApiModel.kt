/*
 * Holds web prices per country and a nullable default price, read from the JSON key default.
 */
package com.calnonia.data.pricing.api.model

import com.calnonia.data.currency.model.CurrencyApiModel

data class PricingTierWebApiModel(
    val prices: PricingTierWebPricesApiModel,
    val default: CurrencyApiModel?
)
