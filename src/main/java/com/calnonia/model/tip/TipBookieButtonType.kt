/*
 * Parses a button type name case-insensitively; null or unknown names become DEFAULT.
 */
package com.calnonia.model.tip

enum class TipBookieButtonType {
    DEFAULT,
    HIGHLIGHTED;

    companion object {
        fun getFromName(name: String?): TipBookieButtonType {
            return values().find { it.name.equals(name, true) } ?: DEFAULT
        }
    }
}
