/*
 * Each handler parses a Pusher event's JSON payload, using the client's Gson, into one payload
 * type and publishes the result to one of the spaces-list flows. Activation and deactivation read
 * the same id payload and both become a ChatRoomActivationRealTime, which differs only in its
 * active flag. A published chat room message is mapped to the domain message before it is sent on.
 */
package com.calnonia.data.realtime.ext

import app.chatroom.mapping.toMessage
import app.realtime.RealtimeClient
import com.google.gson.reflect.TypeToken
import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageApiModel
import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import com.calnonia.data.realtime.model.ChatRoomIdActivationRealTime
import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import com.calnonia.data.spaces.api.model.ChannelMessageDeleteApiModel
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListActivationFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListNewMessageFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedForChannelsFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusForChannelsFlow
import com.pusher.client.channel.PusherEvent

/*
 * The handlers for the spaces list channels (listenEventsForPusherSpace) that publish to the list
 * flows. As in the other handlers, a payload that fails to parse publishes nothing.
 */

internal suspend fun RealtimeClient.handleChannelMessageDeleted(event: PusherEvent) {
    val deleted = parse<ChannelMessageDeleteApiModel>(event)
    // The safe call means a null from parse publishes nothing on the flow.
    deleted?.let { EmitMessageDeletedForChannelsFlow.publish(it) }
}

internal suspend fun RealtimeClient.handleRalrivioStatusUpdated(event: PusherEvent) {
    val status = parse<RalrivioStatusRealTime>(event)
    status?.let { EmitNewStatusForChannelsFlow.publish(it) }
}

internal suspend fun RealtimeClient.handleChatRoomActivated(event: PusherEvent) {
    val data = parse<ChatRoomIdActivationRealTime>(event)
    data?.let {
        // Activation sends true along with the access mode that the payload carries.
        EmitChatRoomListActivationFlow.publish(ChatRoomActivationRealTime(it.roomId, true, it.accessMode))
    }
}

internal suspend fun RealtimeClient.handleChatRoomDeactivated(event: PusherEvent) {
    val data = parse<ChatRoomIdActivationRealTime>(event)
    data?.let {
        // Deactivation sends false and gives no access mode, so the constructor's default for it
        // applies.
        EmitChatRoomListActivationFlow.publish(ChatRoomActivationRealTime(it.roomId, false))
    }
}

internal suspend fun RealtimeClient.handleChatRoomAccessModeUpdated(event: PusherEvent) {
    val data = parse<ChatRoomAccessModeUpdated>(event)
    data?.let { EmitChatRoomListAccessModeFlow.publish(it) }
}

internal suspend fun RealtimeClient.handleChatRoomMessagePublished(event: PusherEvent) {
    val data = parse<ChatRoomMessageApiModel>(event)
    // The list flow receives the mapped message, not the API model.
    data?.let { EmitChatRoomListNewMessageFlow.publish(it.toMessage()) }
}

/** The event's payload as T, or null when it does not parse. */
private inline fun <reified T> RealtimeClient.parse(event: PusherEvent): T? = try {
    // The anonymous TypeToken subclass keeps the full reified type, generics included, for Gson to
    // read at runtime.
    gson.fromJson<T>(event.data, object : TypeToken<T>() {}.type)
} catch (e: Exception) {
    null
}
