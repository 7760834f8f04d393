/*
 * Gson target for the user's notification settings, reading the same four snake_case keys as the
 * request model.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Converted to the domain type by mapToDomain.
 */
data class UserNotificationsSettingsApiModel(
    @field:SerializedName("notify_tipsters_followed")
    val notifyTipstersFollowed: Boolean,
    @field:SerializedName("notify_tipsters_discovery")
    val notifyTipstersDiscovery: Boolean,
    @field:SerializedName("notify_tip_of_the_day")
    val notifyTipOfTheDay: Boolean,
    @field:SerializedName("notify_tips_purchases")
    val notifyTipsPurchases: Boolean,
)
