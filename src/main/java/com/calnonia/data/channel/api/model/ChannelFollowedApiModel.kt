/*
 * Gson maps one followed-channel JSON object onto ChannelFollowedApiModel, renaming snake_case
 * keys such as image_url and share_channel_url to Kotlin names. The nested notifications_settings
 * and last_message objects become their own models.
 */
package com.calnonia.data.channel.api.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties cover keys the response may omit or send as null, such as statusId,
 * sportIds, lastMessage and hasPremium. followersCount, unreadMessagesCount and followed are
 * declared non-null.
 */
data class ChannelFollowedApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("image_url")
    val avatarUrl: String,
    @SerializedName("status_id")
    val statusId: String?,
    @SerializedName("status_updated_at")
    val statusUpdatedAt: String?,
    @SerializedName("followers_count")
    val followersCount: Int,
    @SerializedName("sport_ids")
    val sportIds: List<String>?,
    @SerializedName("country_id")
    val countryId: String?,
    @SerializedName("unread_messages_count")
    val unreadMessagesCount: Int,
    @SerializedName("notifications_settings")
    val notifications: ChannelNotificationStatusApiModel?,
    @SerializedName("last_message")
    val lastMessage: ChannelMessageApiModel?,
    @SerializedName("last_read_message_id")
    val lastReadMessageId: String?,
    @SerializedName("followed")
    val followed: Boolean,
    @SerializedName("has_premium")
    val hasPremium: Boolean?,
    @SerializedName("share_channel_url")
    val shareUrl: String?
)
