/*
 * Coupon lifecycle states, looked up by name without regard to case.
 */
package com.calnonia.model.coupon

enum class CouponStateType {
    UNDEFINED,
    AVAILABLE,
    IN_USE,
    CONSUMED;

    companion object {
        /**
         * Null or unknown names return UNDEFINED, so "in_use" gives IN_USE and "used" gives
         * UNDEFINED.
         */
        fun getFromName(name: String?) = entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED
    }
}
