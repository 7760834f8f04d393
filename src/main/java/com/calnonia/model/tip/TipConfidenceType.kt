/*
 * Confidence levels; getFromName matches ignoring case and returns UNDEFINED for null or
 * unrecognised names.
 */
package com.calnonia.model.tip

enum class TipConfidenceType {
    UNDEFINED,
    MEDIUM,
    HIGH,
    MAXIMUM,
    SUPER;

    companion object {
        fun getFromName(name: String?): TipConfidenceType {
            return values().find { it.name.equals(name, true) } ?: UNDEFINED
        }
    }
}
