package com.calnonia.presentation.chat.status

/**
 * The choice made in the tipster status sheet, sent back as its ordinal, so the order follows the
 * sheet's rows: delete the status, stopped publishing, premium paused. value is the status id
 * stored for the tipster; DELETE removes the status instead, so it has none.
 */
enum class TipsterStatusOption(val value: String) {
    DELETE(""),
    STOPPED_PUBLISHING("STOPPED_PUBLISHING"),
    PREMIUM_PAUSED("PREMIUM_PAUSED"),
}

/**
 * The tipster's current status as a sheet option, from the status code the profile carries
 * (matched ignoring case). No status, or one the sheet does not offer, gives null.
 */
val com.calnonia.model.ralrivio.RankedRalrivio.tipsterStatus: TipsterStatusOption?
    get() = TipsterStatusOption.entries.firstOrNull {
        it != TipsterStatusOption.DELETE && it.value.equals(statusCode ?: statusId, true)
    }
