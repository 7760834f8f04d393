/*
 * Odds display formats, parsed from a name ignoring case; null or unknown names give UNDEFINED.
 */
package com.calnonia.model.tip

enum class TipOddFormatType {
    UNDEFINED,
    DECIMAL,
    FRACTIONAL,
    AMERICAN;

    companion object {
        fun getFromName(name: String?): TipOddFormatType {
            return values().find { it.name.equals(name, true) } ?: UNDEFINED
        }
    }
}
