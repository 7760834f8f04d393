/*
 * Holds five notification flags as non-null booleans, each mapped by Gson from a snake_case key;
 * several property names differ from their keys, as notifyLive comes from
 * notify_live_recommendation.
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName

data class ChannelNotificationStatusApiModel(
    @SerializedName("notify_messages") val notifyMessages: Boolean,
    @SerializedName("notify_live_recommendation") val notifyLive: Boolean,
    @SerializedName("notify_premium_tip") val notifyTipPremium: Boolean,
    @SerializedName("notify_free_tip") val notifyFreeTip: Boolean,
    @SerializedName("notify_ralrivio_streak") val notifyStreak: Boolean,
)
