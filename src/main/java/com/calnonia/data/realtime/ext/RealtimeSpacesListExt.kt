package com.calnonia.data.realtime.ext

import aa.f_2
import logging.logVerbose
import app.realtime.RealtimeClient
import com.calnonia.data.chat_rooms.api.model.ChatRoomMemberIdentificationApiModel
import com.calnonia.data.realtime.model.ChatRoomChannelName
import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import com.calnonia.data.realtime.model.ChatRoomModeratorMemberId
import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import com.calnonia.data.realtime.model.ChatRoomRalrivioId
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberUnbannedFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListModeratorChangeFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListRalrivioConnectedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedForChannelsFlow
import mapper.ChannelMessageMapper

/**
 * Any exception while parsing drops the event: nothing is published and the caller sees no error.
 * Gson also returns null for empty input, so that publishes nothing too.
 */
internal suspend fun RealtimeClient.handleMemberUnbanned(event: f_2) {
    val model: ChatRoomMemberIdentificationApiModel? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
        gson.fromJson(event.c(), type)
    } catch (e: Exception) {
        null
    }
    model?.let {
        EmitChatRoomMemberUnbannedFlow.publish(it.memberId)
    }
}

internal suspend fun RealtimeClient.handleModeratorAdded(event: f_2) {
    val id: ChatRoomModeratorMemberId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomModeratorMemberId>() {}.type
        gson.fromJson(event.c(), type)
    } catch (e: Exception) {
        null
    }
    id?.let {
        // Additions and removals share this flow. The final true marks an addition, and the
        // channel name comes from the event, not from the parsed body.
        EmitChatRoomListModeratorChangeFlow.publish(
            ChatRoomModeratorChange(
                ChatRoomChannelName(event.b()),
                it.memberId,
                true
            )
        )
    }
}

internal suspend fun RealtimeClient.handleModeratorRemoved(event: f_2) {
    val id: ChatRoomModeratorMemberId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomModeratorMemberId>() {}.type
        gson.fromJson(event.c(), type)
    } catch (e: Exception) {
        null
    }
    id?.let {
        // False marks a removal on the same moderator-change flow that handleModeratorAdded uses.
        EmitChatRoomListModeratorChangeFlow.publish(
            ChatRoomModeratorChange(
                ChatRoomChannelName(event.b()),
                it.memberId,
                false
            )
        )
    }
}

internal suspend fun RealtimeClient.handleRalrivioConnected(event: f_2) {
    val id: ChatRoomRalrivioId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomRalrivioId>() {}.type
        gson.fromJson(event.c(), type)
    } catch (e: Exception) {
        null
    }
    id?.let {
        // True marks a connect. handleRalrivioDisconnected publishes false to this same flow.
        EmitChatRoomListRalrivioConnectedFlow.publish(
            ChatRoomRalrivioConnected(it.ralrivioId, true)
        )
    }
}

internal suspend fun RealtimeClient.handleRalrivioDisconnected(event: f_2) {
    val id: ChatRoomRalrivioId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomRalrivioId>() {}.type
        gson.fromJson(event.c(), type)
    } catch (e: Exception) {
        null
    }
    id?.let {
        // False marks a disconnect.
        EmitChatRoomListRalrivioConnectedFlow.publish(
            ChatRoomRalrivioConnected(it.ralrivioId, false)
        )
    }
}

// ── Spaces: mensaje editado ────────────────────────────────────────────────

internal suspend fun RealtimeClient.handleMessageEdited(event: f_2) {
    val message: ChannelMessage? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChannelMessageApiModel>() {}.type
        // The mapper call sits inside the try, so an exception from ChannelMessageMapper is
        // dropped just like a parse failure.
        ChannelMessageMapper.toChannelMessage(gson.fromJson<ChannelMessageApiModel>(event.c(), type))
    } catch (e: Exception) {
        logVerbose("Pusher", "CHANNEL_MESSAGE_EDITED: ${null}")
        null
    }
    // Only a message that was both parsed and mapped is published.
    message?.let { EmitMessageEditedForChannelsFlow.publish(it) }
}
