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
    val deleted: ChannelMessageDeleteApiModel? = try {
        val type = object : TypeToken<ChannelMessageDeleteApiModel>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    deleted?.let { EmitMessageDeletedForChannelsFlow.publish(it) }
}

internal suspend fun RealtimeClient.handleRalrivioStatusUpdated(event: PusherEvent) {
    val status: RalrivioStatusRealTime? = try {
        val type = object : TypeToken<RalrivioStatusRealTime>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    status?.let { EmitNewStatusForChannelsFlow.publish(it) }
}

internal suspend fun RealtimeClient.handleChatRoomActivated(event: PusherEvent) {
    val data: ChatRoomIdActivationRealTime? = try {
        val type = object : TypeToken<ChatRoomIdActivationRealTime>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    data?.let {
        EmitChatRoomListActivationFlow.publish(ChatRoomActivationRealTime(it.roomId, true, it.accessMode))
    }
}

internal suspend fun RealtimeClient.handleChatRoomDeactivated(event: PusherEvent) {
    val data: ChatRoomIdActivationRealTime? = try {
        val type = object : TypeToken<ChatRoomIdActivationRealTime>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    data?.let {
        EmitChatRoomListActivationFlow.publish(ChatRoomActivationRealTime(it.roomId, false))
    }
}

internal suspend fun RealtimeClient.handleChatRoomAccessModeUpdated(event: PusherEvent) {
    val data: ChatRoomAccessModeUpdated? = try {
        val type = object : TypeToken<ChatRoomAccessModeUpdated>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    data?.let { EmitChatRoomListAccessModeFlow.publish(it) }
}

internal suspend fun RealtimeClient.handleChatRoomMessagePublished(event: PusherEvent) {
    val data: ChatRoomMessageApiModel? = try {
        val type = object : TypeToken<ChatRoomMessageApiModel>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    data?.let { EmitChatRoomListNewMessageFlow.publish(it.toMessage()) }
}
