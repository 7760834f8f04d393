package com.calnonia.model.coupon

/**
 * Timestamps stay as unparsed strings; only ralrivioId may be null.
 */
data class CouponUser(
    val id: String,
    val userId: String,
    val ralrivioId: String?,
    val type: CouponUserType,
    val given: Boolean,
    val state: CouponStateType,
    val currentUnlockedTipId: String,
    val createdAt: String,
    val updatedAt: String
)
