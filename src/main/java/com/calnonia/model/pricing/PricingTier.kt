/*
 * Describes one pricing tier with its web and tipster price tables and optional store price data.
 * Coupon type comes from the code, and missing price fields get defaults.
 */
package com.calnonia.model.pricing

import java.math.BigDecimal

data class PricingTier(
    val code: String,
    val sku: String,
    val web: PricingTierWeb,
    val tipsters: PricingTierTipsters,
    val prices: PricingTierWeb,
    val ui: PricingTierUi?,
    val formattedPrice: String?,
    val priceMicroUnits: Long?,
    val priceCurrency: String?
) {
    val couponType: CouponType get() = CouponType.getFromTier(this.code)

    fun price(): String = this.formattedPrice ?: ""

    fun validPriceMicroUnits(): Long = this.priceMicroUnits ?: 0L

    /**
     * Integer division truncates, so 4990000 micro units becomes 499.
     */
    fun validPriceMicroUnitsNormalized(): Long = validPriceMicroUnits().div(10000)

    /**
     * Goes through a Float and its string form, so 4990000 yields BigDecimal 4.99 and null yields
     * 0.0.
     */
    fun validPriceNormalized(): BigDecimal = BigDecimal((validPriceMicroUnits().toFloat() / 1000000f).toString())
}
