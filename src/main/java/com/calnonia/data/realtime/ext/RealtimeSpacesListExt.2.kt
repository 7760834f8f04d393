package com.calnonia.data.realtime.ext

import app.audio2.logVerbose
import app.realtime.pusher.PusherEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnonia.data.chat_rooms.api.model.ChatRoomMessageIdentificationApiModel
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMessageDeletedFlow

private suspend fun publishChatRoomMessageDeleted(event: PusherEvent) {
    // A payload that fails to parse is logged and dropped, so subscribers only ever receive a
    // non-null id.
    val messageId = try {
        val type = object : TypeToken<ChatRoomMessageIdentificationApiModel>() {}.type
        Gson().fromJson<ChatRoomMessageIdentificationApiModel>(event.data, type).id
    }catch (e: Exception) {
        logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: null")
        null
    }
    messageId?.let {
        EmitChatRoomMessageDeletedFlow.publish(it)
    }
}
