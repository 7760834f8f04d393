/*
 * Copies the four media fields of an API message extra, unchanged, into either the stored or the
 * domain form.
 */
package app.chatroom.mapping

import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageExtraApiModel
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageExtraEmbedded
import com.calnonia.model.chat_room.messages.ChatRoomMessageExtra

/**
 * Used by ChatRoomMessageApiModel.toEntity whenever extra is present.
 */
fun ChatRoomMessageExtraApiModel.toEmbedded() = ChatRoomMessageExtraEmbedded(
    height = this.height,
    width = this.width,
    title = this.title,
    videoSource = this.videoSource
)

fun ChatRoomMessageExtraApiModel.toExtra() = ChatRoomMessageExtra(
    height = this.height,
    width = this.width,
    title = this.title,
    videoSource = this.videoSource
)
