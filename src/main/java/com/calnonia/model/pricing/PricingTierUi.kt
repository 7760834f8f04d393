/*
 * Plain holder for a tier's primary, secondary and background color strings.
 */
package com.calnonia.model.pricing

data class PricingTierUi(
    val primaryColor: String,
    val secondaryColor: String,
    val backgroundColor: String
)
