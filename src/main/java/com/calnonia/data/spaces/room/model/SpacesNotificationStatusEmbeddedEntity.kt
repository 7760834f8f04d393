/*
 * Groups five required, non-null on/off notification preferences with no default values.
 */
package com.calnonia.data.spaces.room.model

data class SpacesNotificationStatusEmbeddedEntity(
    val notifyMessages: Boolean,
    val notifyLive: Boolean,
    val notifyTipPremium: Boolean,
    val notifyFreeTip: Boolean,
    val notifyStreak: Boolean,
)
