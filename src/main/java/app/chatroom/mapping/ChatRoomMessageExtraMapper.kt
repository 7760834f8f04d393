/*
 * Converts a message extra between its domain form and the embedded storage form by copying the
 * same four fields in each direction.
 */
package app.chatroom.mapping

import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageExtraEmbedded
import com.calnonia.model.chat_room.messages.ChatRoomMessageExtra

fun ChatRoomMessageExtra.toEmbedded() = ChatRoomMessageExtraEmbedded(
    height = this.height,
    width = this.width,
    title = this.title,
    videoSource = this.videoSource
)

/**
 * Mirrors toEmbedded, so a round trip returns equal field values.
 */
fun ChatRoomMessageExtraEmbedded.toExtra() = ChatRoomMessageExtra(
    height = this.height,
    width = this.width,
    title = this.title,
    videoSource = this.videoSource
)
