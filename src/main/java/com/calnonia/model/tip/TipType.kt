package com.calnonia.model.tip

enum class TipType {
    SIMPLE, COMBINED, LIVE;

    companion object {

        /**
         * Returns the enum value that matches the provided type string.
         * The comparison is done using a case‑insensitive equality check.
         *
         * @param type the string representing the tip type, e.g. "simple", "COMBINED", "Live"
         * @return the corresponding [TipType] or [SIMPLE] if no match is found
         */
        fun getFromType(type: String?): TipType {
            // A null type matches no name and also yields SIMPLE, so an unrecognised value cannot
            // be told apart from a real SIMPLE.
            return TipType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
                ?: SIMPLE
        }
    }
}
