/*
 * Row-shaped holder for one user's coupon, with its state and both timestamps kept as plain
 * strings.
 */
package com.calnonia.data.coupon.room.model

data class CouponUserEntity(
    val id: String,
    val userId: String,
    val ralrivioId: String,
    val type: String,
    val pricingTierCode: String,
    val given: Boolean,
    val state: String,
    val currentUnlockedTipId: String,
    val createdAt: String,
    val updatedAt: String
)
