/*
 * Holds a premium plan's expiry and pause dates; either may be null.
 */
package com.calnonia.data.channel.room.model

import java.util.Date

data class ChannelUserPremiumPlan(
    val expiresAt: Date?,
    val pausedAt: Date?,
)
