package com.calnonia.presentation.chat.menu

/**
 * The actions of the ralrivio channel menu. The sheet sends the chosen one as its ordinal under
 * ARG_CHANNEL_MENU_RALRIVIO_RESULT, so senders and readers must keep this order.
 */
enum class ChannelMenuOption {
    EARNINGS,
    NOTIFICATIONS,
    SHARE,
    ACTIVATE_CHAT,
    DEACTIVATE_CHAT,
}
