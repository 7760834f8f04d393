package com.calnonia.data.user.model

import R8.c_2

/**
 * Shares its four flags and their strings with UserNotificationsSettingRequest; change both
 * together.
 */
data class UserNotificationsSettingsApiModel(
    @field:c_2("notify_tipsters_followed")
    val notifyTipstersFollowed: Boolean,
    @field:c_2("notify_tipsters_discovery")
    val notifyTipstersDiscovery: Boolean,
    @field:c_2("notify_tip_of_the_day")
    val notifyTipOfTheDay: Boolean,
    @field:c_2("notify_tips_purchases")
    val notifyTipsPurchases: Boolean,
)
