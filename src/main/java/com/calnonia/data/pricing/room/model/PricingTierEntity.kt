/*
 * Holds one pricing tier's identifier, code and sku, two price sets of one type, three color
 * strings, and nullable price text, micro-unit amount and currency.
 */
package com.calnonia.data.pricing.room.model

data class PricingTierEntity(
    val identifier: String,
    val code: String,
    val sku: String,
    val web: PricingTierWebEntity,
    val tipsters: PricingTierWebEntity,
    val formattedPrice: String?,
    val priceMicroUnits: Long?,
    val priceCurrency: String?,
    val primaryColor: String,
    val secondaryColor: String,
    val backgroundColor: String,
)
