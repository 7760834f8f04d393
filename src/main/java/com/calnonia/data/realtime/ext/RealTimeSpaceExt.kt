package com.calnonia.data.realtime.ext

import logging.logVerbose
import app.chatroom.mapping.ChatRoomMessageApiMapper
import app.realtime.RealtimeClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageApiModel
import com.calnonia.data.chat_rooms.api.model.ChatRoomMemberIdentificationApiModel
import com.calnonia.data.chat_rooms.api.model.ChatRoomMessageIdentificationApiModel
import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import com.calnonia.data.realtime.model.ChatRoomChannelName
import com.calnonia.data.realtime.model.ChatRoomIdActivationRealTime
import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import com.calnonia.data.realtime.model.ChatRoomModeratorMemberId
import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import com.calnonia.data.realtime.model.ChatRoomRalrivioId
import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.data.spaces.api.model.ChannelMessageIdentificationApiModel
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomActivationFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberBannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberUnbannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMessageDeletedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratedMessageFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratorChangeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomNewMessageFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomRalrivioConnectedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusInChannelFlow
import kotlinx.coroutines.launch
import mapper.ChannelMessageMapper
import aa.f_2

/**
 * Every handler in this file follows the same pattern. It logs, then parses on realtimeScope with
 * ioDispatcher so the listener callback returns at once. Any exception while parsing turns into
 * null, and a null result publishes nothing, so malformed events are dropped silently.
 */
private fun RealtimeClient.onRalrivioStatusUpdated(event: f_2) {
    logVerbose("Pusher", "listenStatusEventsInChannel: RALRIVIO_STATUS_UPDATED: $event")
    realtimeScope.launch(ioDispatcher) {
        val data = try {
            logVerbose("Pusher", "Received event with data: $event")
            // The anonymous TypeToken subclass keeps the generic type at runtime for Gson.
            val type = object : TypeToken<RalrivioStatusRealTime>() {}.type
            gson.fromJson<RalrivioStatusRealTime>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        data?.let { EmitNewStatusInChannelFlow.publish(data) }
    }
}

private fun RealtimeClient.onChatRoomActivated(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_ACTIVATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomIdActivationRealTime>() {}.type
            gson.fromJson<ChatRoomIdActivationRealTime>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            // Activation carries true plus the accessMode from the payload. Activation and
            // deactivation share EmitChatRoomActivationFlow and differ only by this flag.
            val activationData = ChatRoomActivationRealTime(
                dataRealtime.roomId,
                true,
                dataRealtime.accessMode
            )
            EmitChatRoomActivationFlow.publish(activationData)
        }

    }
}

private fun RealtimeClient.onChatRoomDeactivated(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_DEACTIVATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomIdActivationRealTime>() {}.type
            gson.fromJson<ChatRoomIdActivationRealTime>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            // Deactivation passes only roomId and false; no access mode is read from the payload.
            val activationData = ChatRoomActivationRealTime(
                dataRealtime.roomId,
                false,
            )
            EmitChatRoomActivationFlow.publish(activationData)
        }
    }
}

private fun RealtimeClient.onChatRoomAccessModeUpdated(event: f_2) {
    logVerbose("Pusher_Rooms", "FOR_ROOM -> CHAT_ROOM_ACCESS_MODE_UPDATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomAccessModeUpdated>() {}.type
            gson.fromJson<ChatRoomAccessModeUpdated>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            EmitChatRoomAccessModeFlow.publish(dataRealtime)
        }
    }
}

private fun RealtimeClient.onChatRoomMessagePublished(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_PUBLISHED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMessageApiModel>() {}.type
            gson.fromJson<ChatRoomMessageApiModel>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            val message = ChatRoomMessageApiMapper.toMessage(dataRealtime)
            EmitChatRoomNewMessageFlow.publish(message)
        }
    }
}

private fun RealtimeClient.onChatRoomMessageDeleted(event: f_2) {
    logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: $event")

    realtimeScope.launch(ioDispatcher) {
        // If fromJson yields null, data.id throws inside the try and the catch turns it into null,
        // so nothing is published.
        val id = try {
            val type =
                object : TypeToken<ChatRoomMessageIdentificationApiModel>() {}.type
            val data =
                Gson().fromJson<ChatRoomMessageIdentificationApiModel>(event.c(), type)
            data.id
        } catch (e: Exception) {
            logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: null")
            null
        }

        if (id != null) {
            EmitChatRoomMessageDeletedFlow.publish(id)
        }
    }
}

private fun RealtimeClient.onChatRoomMessageModerated(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_MODERATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMessageApiModel>() {}.type
            gson.fromJson<ChatRoomMessageApiModel>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            val message = ChatRoomMessageApiMapper.toMessage(dataRealtime)
            EmitChatRoomModeratedMessageFlow.publish(message)
        }
    }
}

/**
 * Returns without touching presenceChannel while disconnected, so a stale reference survives until
 * a call made while connected.
 */
internal fun RealtimeClient.stopListenEventsForCurrentChannel() {
    if (!this.isConnected) {
        logVerbose("Pusher", "onStopListenMessagesEventsForCurrentChannel :: !isConnected")
        return
    }

    logVerbose("Pusher", "onStopListenMessagesEventsForCurrentChannel")
    presenceChannel?.let { pusherConnection?.h(it.name) }
    // Cleared after the call on its name so the next listenEventsForSpace starts from null.
    presenceChannel = null
}

/**
 * Does nothing while disconnected: no handlers are registered and presenceChannel stays as it was.
 * When isCleared is true, edit, delete and ralrivio status events are not registered; new channel
 * messages and every chat room event still are.
 */
fun RealtimeClient.listenEventsForSpace(spaceId: String, isCleared: Boolean) {
    if (!this.isConnected) {
        logVerbose("Pusher", "listenEventsForSpace :: !isConnected ::  $spaceId")
        return
    }

    logVerbose("Pusher", "listenEventsForSpace: $spaceId")
    // Existing channels are handed to stopListeningToMessages before presenceChannel is reassigned
    // below.
    if (channels.isNotEmpty()) {
        stopListeningToMessages()
    }
    // Builds the name from a fixed prefix, so spaceId "42" gives "public-spaces-42". If
    // pusherConnection is null, presenceChannel becomes null and every registration below is
    // skipped by the safe calls.
    presenceChannel =
        pusherConnection?.d("public-spaces-$spaceId")

    presenceChannel?.e("CHANNEL_MESSAGE_PUBLISHED") { it ->
        onChannelMessagePublished(it)
    }

    // Only these three registrations depend on isCleared.
    if (!isCleared) {
        presenceChannel?.e("CHANNEL_MESSAGE_EDITED") { it ->
            onChannelMessageEdited(it)
        }
        presenceChannel?.e("CHANNEL_MESSAGE_DELETED") { it ->
            onChannelMessageDeleted(it)
        }
        presenceChannel?.e("RALRIVIO_STATUS_UPDATED") { it ->
            onRalrivioStatusUpdated(it)
        }
    }

    presenceChannel?.e("CHAT_ROOM_ACTIVATED") { it ->
        onChatRoomActivated(it)
    }
    presenceChannel?.e("CHAT_ROOM_DEACTIVATED") { it ->
        onChatRoomDeactivated(it)
    }
    presenceChannel?.e("CHAT_ROOM_ACCESS_MODE_UPDATED") { it ->
        onChatRoomAccessModeUpdated(it)
    }

    presenceChannel?.e("CHAT_ROOM_MESSAGE_PUBLISHED") { it ->
        onChatRoomMessagePublished(it)
    }
    presenceChannel?.e("CHAT_ROOM_MESSAGE_DELETED") { it ->
        onChatRoomMessageDeleted(it)
    }
    presenceChannel?.e("CHAT_ROOM_MESSAGE_MODERATED") { it ->
        onChatRoomMessageModerated(it)
    }

    presenceChannel?.e("CHAT_ROOM_MEMBER_BANNED") { it ->
        onChatRoomMemberBanned(it)
    }
    presenceChannel?.e("CHAT_ROOM_MEMBER_UNBANNED") { it ->
        onChatRoomMemberUnbanned(it)
    }
    presenceChannel?.e("CHAT_RALRIVIO_CONNECTED") { it ->
        onChatRalrivioConnected(it)
    }

    presenceChannel?.e("CHAT_RALRIVIO_DISCONNECTED") { it ->
        onChatRalrivioDisconnected(it)
    }

    presenceChannel?.e("CHAT_ROOM_MODERATOR_ADDED") { it ->
        onChatRoomModeratorAdded(it)
    }

    presenceChannel?.e("CHAT_ROOM_MODERATOR_DELETED") { it ->
        onChatRoomModeratorDeleted(it)
    }
}

private fun RealtimeClient.onChannelMessagePublished(event: f_2) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_PUBLISHED: $event")
    realtimeScope.launch(ioDispatcher) {
        // Mapping runs inside the try, so an exception from toChannelMessage also drops the event
        // instead of escaping the coroutine.
        val message = try {
            val type = object : TypeToken<ChannelMessageApiModel>() {}.type
            val data = gson.fromJson<ChannelMessageApiModel>(event.c(), type)
            ChannelMessageMapper.toChannelMessage(data)
        } catch (e: Exception) {
            logVerbose("Pusher", "CHANNEL_MESSAGE_PUBLISHED: null")
            null
        }

        if (message != null) {
            logVerbose("TRACK_BC", "EmitNewMessageFlow::publish")
            EmitNewMessageFlow.publish(message)
        }
    }
}

private fun RealtimeClient.onChannelMessageEdited(event: f_2) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_EDITED: $event")
    realtimeScope.launch(ioDispatcher) {
        val message = try {
            val type = object : TypeToken<ChannelMessageApiModel>() {}.type
            val data = gson.fromJson<ChannelMessageApiModel>(event.c(), type)
            ChannelMessageMapper.toChannelMessage(data)
        } catch (e: Exception) {
            logVerbose("Pusher", "CHANNEL_MESSAGE_EDITED: null")
            null
        }

        if (message != null) {
            EmitMessageEditedFlow.publish(message)
        }
    }
}

private fun RealtimeClient.onChatRoomMemberBanned(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_BANNED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
            gson.fromJson<ChatRoomMemberIdentificationApiModel>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        // Only memberId is published. Ban and unban go to separate flows, unlike ralrivio
        // connection or moderator changes.
        dataRealtime?.let {
            EmitChatRoomMemberBannedFlow.publish(dataRealtime.memberId)
        }
    }
}

private fun RealtimeClient.onChatRoomMemberUnbanned(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_UNBANNED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
            gson.fromJson<ChatRoomMemberIdentificationApiModel>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            EmitChatRoomMemberUnbannedFlow.publish(dataRealtime.memberId)
        }
    }
}

private fun RealtimeClient.onChatRalrivioConnected(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_CONNECTED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomRalrivioId>() {}.type
            gson.fromJson<ChatRoomRalrivioId>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        // Connected and disconnected share one flow; true here, false in
        // onChatRalrivioDisconnected.
        dataRealtime?.let {
            EmitChatRoomRalrivioConnectedFlow.publish(
                ChatRoomRalrivioConnected(
                    dataRealtime.ralrivioId,
                    true
                )
            )
        }
    }
}

private fun RealtimeClient.onChatRalrivioDisconnected(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_DISCONNECTED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomRalrivioId>() {}.type
            gson.fromJson<ChatRoomRalrivioId>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            EmitChatRoomRalrivioConnectedFlow.publish(
                ChatRoomRalrivioConnected(
                    dataRealtime.ralrivioId,
                    false
                )
            )
        }
    }
}

private fun RealtimeClient.onChatRoomModeratorAdded(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_ADDED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomModeratorMemberId>() {}.type
            gson.fromJson<ChatRoomModeratorMemberId>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        // The room is identified by a ChatRoomChannelName built from event.b(), not from the
        // parsed body. True marks an added moderator, false a deleted one in
        // onChatRoomModeratorDeleted.
        dataRealtime?.let {
            EmitChatRoomModeratorChangeFlow.publish(
                ChatRoomModeratorChange(
                    ChatRoomChannelName(event.b()),
                    dataRealtime.memberId,
                    true
                )
            )
        }
    }
}

private fun RealtimeClient.onChatRoomModeratorDeleted(event: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_DELETED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomModeratorMemberId>() {}.type
            gson.fromJson<ChatRoomModeratorMemberId>(event.c(), type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            EmitChatRoomModeratorChangeFlow.publish(
                ChatRoomModeratorChange(
                    ChatRoomChannelName(event.b()),
                    dataRealtime.memberId,
                    false
                )
            )
        }
    }
}

private fun RealtimeClient.onChannelMessageDeleted(event: f_2) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_DELETED: $event")

    realtimeScope.launch(ioDispatcher) {
        // If fromJson yields null, data.id throws and the catch returns null, so no id is
        // published.
        val id = try {
            val type = object : TypeToken<ChannelMessageIdentificationApiModel>() {}.type
            val data = Gson().fromJson<ChannelMessageIdentificationApiModel>(event.c(), type)
            data.id
        } catch (e: Exception) {
            logVerbose("Pusher", "CHANNEL_MESSAGE_DELETED: null")
            null
        }

        if (id != null) {
            EmitMessageDeletedFlow.publish(id)
        }
    }
}
