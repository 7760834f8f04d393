/*
 * Tip outcomes, parsed ignoring case; anything unmatched, including null, gives UNDEFINED.
 */
package com.calnonia.model.tip

enum class TipResult {
    UNDEFINED, WON, LOST, CANCELED, HALF_WON, HALF_LOST, VOID;

    companion object {
        fun getFromType(type: String?): TipResult =
            values().find { it.name.equals(type, true) } ?: UNDEFINED
    }
}
