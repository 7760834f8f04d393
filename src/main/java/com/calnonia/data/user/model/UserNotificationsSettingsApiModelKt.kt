/*
 * Maps API notification settings into the domain model, under the Java facade class named by
 * @JvmName.
 */
@file:JvmName("UserNotificationsSettingsApiModelKt")

package com.calnonia.data.user.model

import com.calnonia.model.user.UserNotificationsSettings

/**
 * The arguments are positional, so their order must match the domain constructor.
 */
fun UserNotificationsSettingsApiModel.mapToDomain(): UserNotificationsSettings = UserNotificationsSettings(
    notifyTipstersFollowed,
    notifyTipstersDiscovery,
    notifyTipOfTheDay,
    notifyTipsPurchases,
)
