/*
 * Channel record that holds its notification status and last message as nullable objects. Alias,
 * avatar, status fields and those objects have defaults, so callers may omit them.
 */
package com.calnonia.data.channel.room.model

data class ChannelEntity(
    val id: String,
    val name: String,
    val alias: String = "",
    val avatarUrl: String? = null,
    val statusId: String? = null,
    val statusUpdatedAt: String? = null,
    val followersCount: Int,
    val sportIds: List<String>?,
    val countryId: String?,
    val unreadMessagesCount: Int,
    val notifications: ChannelNotificationStatusEmbeddedEntity? = null,
    val lastMessage: ChannelMessageEmbeddedEntity? = null,
    val lastReadMessageId: String? = null,
    val followed: Boolean,
    val hasPremium: Boolean,
    val shareUrl: String?
)
