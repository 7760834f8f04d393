/*
 * Lists the known push notification kinds. getByName matches names case-insensitively, so
 * "chat_new_text" gives CHAT_NEW_TEXT, while null or unmatched names give UNKNOWN.
 */
package com.calnonia.push_notifications.model

enum class PushNotificationType {
    UNKNOWN,
    CHAT_NEW_TEXT,
    CHAT_NEW_IMAGE,
    CHAT_NEW_AUDIO,
    CHAT_NEW_VIDEO,
    CHAT_NEW_POLL,
    CHAT_NEW_TIP,
    CHAT_NEW_TIP_FINISHED,
    CHANNEL_LIVE_RECOMMENDATION,
    TIP_PURCHASED,
    PREMIUM_PLAN_PURCHASED,
    PREMIUM_PLAN_SOLD,
    IN_APP_NOTIFICATION_RECEIVED,
    CHAT_ROOM_ACTIVATED,
    PROMOTED_TIP_PUBLISHED;

    companion object {
        fun getByName(name: String?): PushNotificationType =
            entries.find { it.name.equals(name, true) } ?: UNKNOWN
    }
}
