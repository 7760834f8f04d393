/*
 * Coupon user kinds. getFromName ignores case, so "ralrivio" gives RALRIVIO and null gives
 * UNDEFINED.
 */
package com.calnonia.model.coupon

enum class CouponUserType {
    UNDEFINED,
    RALRIVIO,
    UNIVERSAL;

    companion object {
        fun getFromName(name: String?) = entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED
    }
}
