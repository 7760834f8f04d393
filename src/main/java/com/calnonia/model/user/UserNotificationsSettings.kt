/*
 * Holds four boolean notification settings for a user, one per notification kind.
 */
package com.calnonia.model.user

data class UserNotificationsSettings(
    val notifyTipstersFollowed: Boolean,
    val notifyTipstersDiscovery: Boolean,
    val notifyTipOfTheDay: Boolean,
    val notifyTipsPurchases: Boolean
)
