/*
 * Derives the premium column names from one shared prefix.
 */
@file:JvmName("ChannelUserPremiumPlanKt")

package com.calnonia.data.channel.room.model

const val channelUserPremiumPrefix =
        "channel_user_premium_"

/**
 * The template adds a second underscore, giving channel_user_premium__expires_at, the alias
 * channelsQuery uses.
 */
const val channelUserPremiumExpiresAt =
        "${channelUserPremiumPrefix}_expires_at"

const val channelUserPremiumPausedAt =
        "${channelUserPremiumPrefix}_paused_at"
