package com.calnonia.presentation.chat.status

/**
 * Channel status of a tipster's space. Entry names double as the status codes, matched ignoring
 * case; a null or empty code is EMPTY and an unlisted one UNDEFINED.
 */
enum class ChannelStatus {
    EMPTY,
    UNDEFINED,
    RALRIVIO_PAUSED,
    PREMIUM_PAUSED,
    STOPPED_PUBLISHING,
    PREMIUM_EXPIRED,
    PREMIUM_WILL_EXPIRE_SOON,
    PREMIUM_IN_PROMOTION;

    companion object {
        fun fromCode(code: String?): ChannelStatus {
            if (code.isNullOrEmpty()) return EMPTY
            return entries.firstOrNull { it.name.equals(code, true) } ?: UNDEFINED
        }
    }
}
