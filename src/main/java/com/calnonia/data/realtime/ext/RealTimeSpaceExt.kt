/*
 * Subscribes a RealtimeClient to one space's Pusher channel and turns each event bound on it into
 * a published signal. listenEventsForSpace subscribes to the space channel, keeps it in
 * presenceChannel and binds one private handler per event name. stopListenEventsForCurrentChannel
 * unsubscribes that same channel and clears the field. Each handler logs the raw event, launches a
 * coroutine on realtimeScope with ioDispatcher, parses event.data with Gson into a model and
 * publishes the result to the matching Emit...Flow, sometimes mapped to a domain message or
 * reduced to an id. If parsing throws, the handler gets null and publishes nothing for that event.
 */
package com.calnonia.data.realtime.ext

import app.audio2.logVerbose
import app.chatroom.mapping.toMessage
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
import com.pusher.client.channel.PusherEvent

/**
 * Handles RALRIVIO_STATUS_UPDATED, which is bound only when listenEventsForSpace gets isCleared
 * false. The parsed status is published unchanged to EmitNewStatusInChannelFlow.
 */
private fun RealtimeClient.onRalrivioStatusUpdated(event: PusherEvent) {
    logVerbose("Pusher", "listenStatusEventsInChannel: RALRIVIO_STATUS_UPDATED: $event")
    // launch does not block, so the Pusher callback returns at once and parsing and publishing run
    // later on ioDispatcher.
    realtimeScope.launch(ioDispatcher) {
        val data = try {
            logVerbose("Pusher", "Received event with data: $event")
            // The anonymous TypeToken subclass captures the full generic type for Gson. The same
            // pattern repeats in every handler below.
            val type = object : TypeToken<RalrivioStatusRealTime>() {}.type
            gson.fromJson<RalrivioStatusRealTime>(event.data, type)
        } catch (e: Exception) {
            null
        }

        // Gson returns null for null or empty JSON input, so this null check also skips events
        // with no data.
        data?.let { EmitNewStatusInChannelFlow.publish(data) }
    }
}

/**
 * Parses a ChatRoomIdActivationRealTime and republishes it as a ChatRoomActivationRealTime with
 * the active flag set.
 */
private fun RealtimeClient.onChatRoomActivated(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_ACTIVATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomIdActivationRealTime>() {}.type
            gson.fromJson<ChatRoomIdActivationRealTime>(event.data, type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            // The true flag comes from the event name, not from the payload. The roomId and
            // accessMode are copied over.
            val activationData = ChatRoomActivationRealTime(
                dataRealtime.roomId,
                true,
                dataRealtime.accessMode
            )
            EmitChatRoomActivationFlow.publish(activationData)
        }

    }
}

/**
 * Uses the same payload type as activation but publishes to the same flow with the flag false.
 */
private fun RealtimeClient.onChatRoomDeactivated(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_DEACTIVATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomIdActivationRealTime>() {}.type
            gson.fromJson<ChatRoomIdActivationRealTime>(event.data, type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            // No accessMode is passed here, so the third constructor argument is left out and
            // takes whatever default ChatRoomActivationRealTime declares.
            val activationData = ChatRoomActivationRealTime(
                dataRealtime.roomId,
                false,
            )
            EmitChatRoomActivationFlow.publish(activationData)
        }
    }
}

/**
 * The parsed ChatRoomAccessModeUpdated is published as is, with no conversion.
 */
private fun RealtimeClient.onChatRoomAccessModeUpdated(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "FOR_ROOM -> CHAT_ROOM_ACCESS_MODE_UPDATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomAccessModeUpdated>() {}.type
            gson.fromJson<ChatRoomAccessModeUpdated>(event.data, type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            EmitChatRoomAccessModeFlow.publish(dataRealtime)
        }
    }
}

/**
 * Parses a full chat room message and converts it with toMessage before publishing it as a new
 * message.
 */
private fun RealtimeClient.onChatRoomMessagePublished(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_PUBLISHED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMessageApiModel>() {}.type
            gson.fromJson<ChatRoomMessageApiModel>(event.data, type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            // toMessage runs outside the try, so only the JSON parse is guarded by the catch.
            val message = dataRealtime.toMessage()
            EmitChatRoomNewMessageFlow.publish(message)
        }
    }
}

/**
 * Only the deleted message's id is published. The id is parsed with a fresh Gson instance rather
 * than the client's gson field.
 */
private fun RealtimeClient.onChatRoomMessageDeleted(event: PusherEvent) {
    logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: $event")

    realtimeScope.launch(ioDispatcher) {
        val id = try {
            val type =
                object : TypeToken<ChatRoomMessageIdentificationApiModel>() {}.type
            val data =
                Gson().fromJson<ChatRoomMessageIdentificationApiModel>(event.data, type)
            // If fromJson returns null for empty data, reading id throws inside the try, and the
            // catch turns that into a null id.
            data.id
        } catch (e: Exception) {
            // This handler, unlike most of the chat room handlers, logs when it drops an event.
            logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: null")
            null
        }

        if (id != null) {
            EmitChatRoomMessageDeletedFlow.publish(id)
        }
    }
}

/**
 * Uses the same model and toMessage mapping as onChatRoomMessagePublished but publishes to the
 * moderated-message flow, so subscribers can tell the two events apart.
 */
private fun RealtimeClient.onChatRoomMessageModerated(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_MODERATED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMessageApiModel>() {}.type
            gson.fromJson<ChatRoomMessageApiModel>(event.data, type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            val message = dataRealtime.toMessage()
            EmitChatRoomModeratedMessageFlow.publish(message)
        }
    }
}

/**
 * While disconnected this returns early and leaves presenceChannel as it is, so a later call after
 * reconnecting still finds the old channel.
 */
internal fun RealtimeClient.stopListenEventsForCurrentChannel() {
    if (!this.isConnected) {
        logVerbose("Pusher", "onStopListenMessagesEventsForCurrentChannel :: !isConnected")
        return
    }

    logVerbose("Pusher", "onStopListenMessagesEventsForCurrentChannel")
    // The channel is unsubscribed by its name. If pusherConnection is null, nothing is
    // unsubscribed, yet the next line still clears the reference.
    presenceChannel?.let { pusherConnection?.unsubscribe(it.name) }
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
    // Earlier subscriptions are torn down through stopListeningToMessages only when channels holds
    // anything. This happens before the new subscription replaces presenceChannel.
    if (channels.isNotEmpty()) {
        stopListeningToMessages()
    }
    // The channel name is built from spaceId, for example "abc" gives "public-spaces-abc". If
    // pusherConnection is null, presenceChannel becomes null and every bind below is skipped by
    // the safe calls.
    presenceChannel =
        pusherConnection?.subscribe("public-spaces-$spaceId")

    // Each bind callback only forwards the event to its handler. The handler itself moves the work
    // onto realtimeScope.
    presenceChannel?.bind("CHANNEL_MESSAGE_PUBLISHED") { it ->
        onChannelMessagePublished(it)
    }

    if (!isCleared) {
        presenceChannel?.bind("CHANNEL_MESSAGE_EDITED") { it ->
            onChannelMessageEdited(it)
        }
        presenceChannel?.bind("CHANNEL_MESSAGE_DELETED") { it ->
            onChannelMessageDeleted(it)
        }
        presenceChannel?.bind("RALRIVIO_STATUS_UPDATED") { it ->
            onRalrivioStatusUpdated(it)
        }
    }

    // Room activation, deactivation and access mode events are bound whatever the isCleared value.
    presenceChannel?.bind("CHAT_ROOM_ACTIVATED") { it ->
        onChatRoomActivated(it)
    }
    presenceChannel?.bind("CHAT_ROOM_DEACTIVATED") { it ->
        onChatRoomDeactivated(it)
    }
    presenceChannel?.bind("CHAT_ROOM_ACCESS_MODE_UPDATED") { it ->
        onChatRoomAccessModeUpdated(it)
    }

    // Chat room message events are bound whatever the isCleared value, unlike the channel message
    // edit and delete events above.
    presenceChannel?.bind("CHAT_ROOM_MESSAGE_PUBLISHED") { it ->
        onChatRoomMessagePublished(it)
    }
    presenceChannel?.bind("CHAT_ROOM_MESSAGE_DELETED") { it ->
        onChatRoomMessageDeleted(it)
    }
    presenceChannel?.bind("CHAT_ROOM_MESSAGE_MODERATED") { it ->
        onChatRoomMessageModerated(it)
    }

    // Ban and unban events feed two separate flows that each carry only a member id.
    presenceChannel?.bind("CHAT_ROOM_MEMBER_BANNED") { it ->
        onChatRoomMemberBanned(it)
    }
    presenceChannel?.bind("CHAT_ROOM_MEMBER_UNBANNED") { it ->
        onChatRoomMemberUnbanned(it)
    }
    // Connected and disconnected events feed one shared flow, told apart by a boolean.
    presenceChannel?.bind("CHAT_RALRIVIO_CONNECTED") { it ->
        onChatRalrivioConnected(it)
    }

    presenceChannel?.bind("CHAT_RALRIVIO_DISCONNECTED") { it ->
        onChatRalrivioDisconnected(it)
    }

    // Moderator added and deleted events also share one flow, again told apart by a boolean.
    presenceChannel?.bind("CHAT_ROOM_MODERATOR_ADDED") { it ->
        onChatRoomModeratorAdded(it)
    }

    presenceChannel?.bind("CHAT_ROOM_MODERATOR_DELETED") { it ->
        onChatRoomModeratorDeleted(it)
    }
}

/**
 * The mapping through ChannelMessageMapper runs inside the try, so a mapper failure is logged and
 * dropped just like a parse failure.
 */
private fun RealtimeClient.onChannelMessagePublished(event: PusherEvent) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_PUBLISHED: $event")
    realtimeScope.launch(ioDispatcher) {
        val message = try {
            val type = object : TypeToken<ChannelMessageApiModel>() {}.type
            val data = gson.fromJson<ChannelMessageApiModel>(event.data, type)
            ChannelMessageMapper.toChannelMessage(data)
        } catch (e: Exception) {
            logVerbose("Pusher", "CHANNEL_MESSAGE_PUBLISHED: null")
            null
        }

        if (message != null) {
            // This extra log under its own tag marks each new channel message just before it is
            // published.
            logVerbose("TRACK_BC", "EmitNewMessageFlow::publish")
            EmitNewMessageFlow.publish(message)
        }
    }
}

/**
 * Handles CHANNEL_MESSAGE_EDITED, bound only when isCleared is false. It parses and maps exactly
 * like a published message but publishes to EmitMessageEditedFlow.
 */
private fun RealtimeClient.onChannelMessageEdited(event: PusherEvent) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_EDITED: $event")
    realtimeScope.launch(ioDispatcher) {
        val message = try {
            val type = object : TypeToken<ChannelMessageApiModel>() {}.type
            val data = gson.fromJson<ChannelMessageApiModel>(event.data, type)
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

/**
 * Parses a ChatRoomMemberIdentificationApiModel for a ban and keeps only its memberId.
 */
private fun RealtimeClient.onChatRoomMemberBanned(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_BANNED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
            gson.fromJson<ChatRoomMemberIdentificationApiModel>(event.data, type)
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

/**
 * Parses the same payload type as the ban handler and publishes its memberId to the unban flow.
 */
private fun RealtimeClient.onChatRoomMemberUnbanned(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_UNBANNED: $event")

    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
            gson.fromJson<ChatRoomMemberIdentificationApiModel>(event.data, type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            EmitChatRoomMemberUnbannedFlow.publish(dataRealtime.memberId)
        }
    }
}

/**
 * Parses a ChatRoomRalrivioId and republishes its ralrivioId as a ChatRoomRalrivioConnected with
 * the connected flag set.
 */
private fun RealtimeClient.onChatRalrivioConnected(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_CONNECTED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomRalrivioId>() {}.type
            gson.fromJson<ChatRoomRalrivioId>(event.data, type)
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

/**
 * Parses the same payload type as onChatRalrivioConnected but publishes the id with the flag
 * false.
 */
private fun RealtimeClient.onChatRalrivioDisconnected(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_DISCONNECTED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomRalrivioId>() {}.type
            gson.fromJson<ChatRoomRalrivioId>(event.data, type)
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

/**
 * The payload carries only the moderator's memberId. The room comes from the event's channel name.
 */
private fun RealtimeClient.onChatRoomModeratorAdded(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_ADDED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomModeratorMemberId>() {}.type
            gson.fromJson<ChatRoomModeratorMemberId>(event.data, type)
        } catch (e: Exception) {
            null
        }

        // The room is identified by a ChatRoomChannelName built from event.channelName, not from the
        // parsed body. True marks an added moderator, false a deleted one in
        // onChatRoomModeratorDeleted.
        dataRealtime?.let {
            EmitChatRoomModeratorChangeFlow.publish(
                ChatRoomModeratorChange(
                    ChatRoomChannelName(event.channelName),
                    dataRealtime.memberId,
                    true
                )
            )
        }
    }
}

/**
 * Mirrors onChatRoomModeratorAdded, including the room taken from event.channelName, but publishes
 * false for a removed moderator.
 */
private fun RealtimeClient.onChatRoomModeratorDeleted(event: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_DELETED: $event")
    realtimeScope.launch(ioDispatcher) {
        val dataRealtime = try {
            val type = object : TypeToken<ChatRoomModeratorMemberId>() {}.type
            gson.fromJson<ChatRoomModeratorMemberId>(event.data, type)
        } catch (e: Exception) {
            null
        }

        dataRealtime?.let {
            EmitChatRoomModeratorChangeFlow.publish(
                ChatRoomModeratorChange(
                    ChatRoomChannelName(event.channelName),
                    dataRealtime.memberId,
                    false
                )
            )
        }
    }
}

/**
 * Handles CHANNEL_MESSAGE_DELETED, bound only when isCleared is false. Like
 * onChatRoomMessageDeleted, it uses a fresh Gson instance and keeps only the id.
 */
private fun RealtimeClient.onChannelMessageDeleted(event: PusherEvent) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_DELETED: $event")

    realtimeScope.launch(ioDispatcher) {
        val id = try {
            val type = object : TypeToken<ChannelMessageIdentificationApiModel>() {}.type
            val data = Gson().fromJson<ChannelMessageIdentificationApiModel>(event.data, type)
            // If the data is null or empty, fromJson returns null and this access throws inside
            // the try, which yields a null id and a log line.
            data.id
        } catch (e: Exception) {
            logVerbose("Pusher", "CHANNEL_MESSAGE_DELETED: null")
            null
        }

        // Subscribers to EmitMessageDeletedFlow receive only the bare id, not the full message.
        if (id != null) {
            EmitMessageDeletedFlow.publish(id)
        }
    }
}
