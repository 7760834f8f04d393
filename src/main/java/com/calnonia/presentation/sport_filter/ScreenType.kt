package com.calnonia.presentation.sport_filter

/**
 * The screen a sport filter is opened from; it decides which sports are listed. The sheet gets it
 * by ordinal, and a missing argument (0) reads as UNDEFINED.
 */
enum class ScreenType {
    UNDEFINED,
    TIPS,
    TIPSTERS;

    companion object {
        /** The type of that ordinal, or UNDEFINED for one out of range. */
        fun fromOrdinal(ordinal: Int): ScreenType = entries.getOrElse(ordinal) { UNDEFINED }
    }
}
