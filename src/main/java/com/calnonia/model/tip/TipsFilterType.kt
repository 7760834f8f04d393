package com.calnonia.model.tip

enum class TipsFilterType {
    /**
     * Renaming a constant changes which incoming type strings match it.
     */
    DEFAULT, SPORT, PROMOTED_TIP;

    companion object {
        // Case-insensitive lookup; unknown names fall back to SPORT.
        fun getFromName(name: String): TipsFilterType {
            return entries.find { it.name.equals(name, true) } ?: SPORT
        }
    }
}
