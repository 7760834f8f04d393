package com.calnonia.data.user.model

import R8.c_2

/**
 * All four flags are required, so callers must send every setting, even unchanged ones.
 */
data class UserNotificationsSettingRequest(
    @field:c_2("notify_tipsters_followed")
    val notifyTipstersFollowed: Boolean,
    @field:c_2("notify_tipsters_discovery")
    val notifyTipstersDiscovery: Boolean,
    @field:c_2("notify_tip_of_the_day")
    val notifyTipOfTheDay: Boolean,
    @field:c_2("notify_tips_purchases")
    val notifyTipsPurchases: Boolean,
)
