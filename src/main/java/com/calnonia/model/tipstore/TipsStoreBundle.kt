/*
 * Pairs a pricing tier with a list of coupons; the coupon type is read from the tier on every
 * access.
 */
package com.calnonia.model.tipstore

import com.calnonia.model.coupon.CouponUser
import com.calnonia.model.pricing.CouponType
import com.calnonia.model.pricing.PricingTier

/**
 * Groups coupons under a pricing tier.
 */
data class TipsStoreBundle(
        val pricingTier: PricingTier,
        val coupons: List<CouponUser>
) {
    val couponType: CouponType
        get() = pricingTier.couponType
}
