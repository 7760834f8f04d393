/*
 * Response body whose notifications_settings key Gson maps into a
 * UserNotificationsSettingsApiModel.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName

data class NotificationsSettingsResponse(
        @SerializedName("notifications_settings")
        val notifications: UserNotificationsSettingsApiModel
)
