/*
 * Holds one channel message with its payload, type, optional referenced message, timestamps, and
 * optional media size, title and video source.
 */
package com.calnonia.data.channel.room.model

import java.util.Date

data class ChannelMessageEmbeddedEntity(

    val id: String,

    val channelId: String,

    val data: String,

    val type: String,

    val referencedMessageId: String?,

    val createdAt: Date?,

    val editedAt: Date? = null,

    val height: Int?,

    val width: Int?,

    val title: String?,

    val videoSource: String?,
)
