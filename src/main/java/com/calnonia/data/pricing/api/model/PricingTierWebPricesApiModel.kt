/*
 * Holds one price per country, read from the fixed uppercase keys ES, MX, BR and US; keys for
 * other countries are not read.
 */
package com.calnonia.data.pricing.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.currency.model.CurrencyApiModel

data class PricingTierWebPricesApiModel(
    @SerializedName("ES")
    val es: CurrencyApiModel,
    @SerializedName("MX")
    val mx: CurrencyApiModel,
    @SerializedName("BR")
    val br: CurrencyApiModel,
    @SerializedName("US")
    val us: CurrencyApiModel
)
