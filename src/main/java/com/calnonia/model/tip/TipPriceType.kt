/*
 * Price kinds of a tip, parsed ignoring case; null or unknown types yield UNDEFINED.
 */
package com.calnonia.model.tip

enum class TipPriceType {
    UNDEFINED, TIMER, PAID, FREE, PREMIUM;

    companion object {
        fun getFromType(type: String?): TipPriceType {
            return values().find { it.name.equals(type, true) } ?: UNDEFINED
        }
    }
}
