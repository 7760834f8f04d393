package com.calnonia.presentation.chat

import com.calnonia.R
import com.calnonia.presentation.chat.status.ChannelStatus

/** The text of the status bar for a channel status; the expiring one takes the days left. */
fun ChannelStatus.titleRes(): Int = when (this) {
    ChannelStatus.RALRIVIO_PAUSED -> R.string.free_plan_chat_paused_info
    ChannelStatus.PREMIUM_PAUSED -> R.string.premium_chat_paused_info
    ChannelStatus.PREMIUM_EXPIRED -> R.string.chat_status_premium_expired
    ChannelStatus.PREMIUM_WILL_EXPIRE_SOON -> R.string.chat_status_premium_will_expire
    ChannelStatus.PREMIUM_IN_PROMOTION -> R.string.chat_status_premium_in_promotion
    ChannelStatus.STOPPED_PUBLISHING -> R.string.chat_status_stopped_publishing
    ChannelStatus.EMPTY, ChannelStatus.UNDEFINED -> R.string.chat_status_none
}

/** The background of the status bar: red when the chat is paused or expired, yellow otherwise. */
fun ChannelStatus.backgroundRes(): Int = when (this) {
    ChannelStatus.RALRIVIO_PAUSED, ChannelStatus.PREMIUM_PAUSED, ChannelStatus.PREMIUM_EXPIRED ->
        R.drawable.background_rectangle_red
    ChannelStatus.PREMIUM_IN_PROMOTION -> R.drawable.background_rectangle_green
    else -> R.drawable.background_rectangle_yellow
}

/** The status id sent to the API for a status choice; DELETE has none. */
fun com.calnonia.presentation.chat.status.TipsterStatusOption.toApiValue(): String = value
