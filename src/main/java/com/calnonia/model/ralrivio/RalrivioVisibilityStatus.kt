/*
 * Turns a stored name into a visibility status, falling back to DEFAULT.
 */
package com.calnonia.model.ralrivio

enum class RalrivioVisibilityStatus {
    DEFAULT,
    NONE,
    ALWAYS;

    companion object {
        fun getFromName(name: String?): RalrivioVisibilityStatus {
            for (item in entries) {
                // Matching ignores case, so "always" gives ALWAYS. A null or unknown name ends at
                // DEFAULT.
                if (item.name.equals(name, true)) {
                    return item
                }
            }
            return DEFAULT
        }
    }
}
