/*
 * Holds four notification on/off flags that Gson serializes under the snake_case keys set by
 * @SerializedName on each backing field.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * The flags are non-nullable, so every request carries all four keys.
 */
data class UserNotificationsSettingRequest(
    @field:SerializedName("notify_tipsters_followed")
    val notifyTipstersFollowed: Boolean,
    @field:SerializedName("notify_tipsters_discovery")
    val notifyTipstersDiscovery: Boolean,
    @field:SerializedName("notify_tip_of_the_day")
    val notifyTipOfTheDay: Boolean,
    @field:SerializedName("notify_tips_purchases")
    val notifyTipsPurchases: Boolean,
)
