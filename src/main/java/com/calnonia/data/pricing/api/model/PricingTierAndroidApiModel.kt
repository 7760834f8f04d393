/*
 * Holds the store product identifier that a pricing tier uses on Android.
 */
package com.calnonia.data.pricing.api.model

data class PricingTierAndroidApiModel(
    val sku: String
)
