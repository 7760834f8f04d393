/*
 * Turns Pusher events on space channels into domain values on app-wide signal flows, and manages
 * which space channels a RealtimeClient is subscribed to. listenNewMessagesForSpaces subscribes
 * each "public-spaces-<id>" channel, records it in channels, and listenEventsForPusherSpace binds
 * every event name to a private on* callback. Each callback launches a coroutine in realtimeScope
 * on ioDispatcher, where the event's JSON data is parsed with Gson and the result published to an
 * Emit*Flow. In the parsers defined here, a parse failure is caught and nothing is published.
 * Every public entry point returns early when isConnected is false.
 */
package com.calnonia.data.realtime.ext

import com.pusher.client.channel.PusherEvent
import app.audio2.logVerbose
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
import com.pusher.client.channel.Channel
import com.google.gson.reflect.TypeToken
import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageApiModel
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberBannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratedMessageFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageForChannelsFlow
import kotlinx.coroutines.launch
import app.chatroom.mapping.toMessage
import com.google.gson.Gson
import com.calnonia.data.chat_rooms.api.model.ChatRoomMessageIdentificationApiModel
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMessageDeletedFlow

/**
 * Decodes event.data into a member identification and publishes only its memberId, so the
 * payload's room context is not carried to listeners. A Gson exception or a null result leaves
 * model null and the event is dropped without logging.
 */
internal suspend fun RealtimeClient.handleMemberUnbanned(event: PusherEvent) {
    val model: ChatRoomMemberIdentificationApiModel? = try {
        // The anonymous TypeToken subclass captures the target type for Gson; the same pattern is
        // used by every parser in this file.
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    model?.let {
        EmitChatRoomMemberUnbannedFlow.publish(it.memberId)
    }
}

/**
 * The member id comes from the payload, but the room is taken from event.channelName and wrapped
 * as ChatRoomChannelName, so listeners can tell which channel the change belongs to. True marks an
 * addition.
 */
internal suspend fun RealtimeClient.handleModeratorAdded(event: PusherEvent) {
    val id: ChatRoomModeratorMemberId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomModeratorMemberId>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    id?.let {
        EmitChatRoomListModeratorChangeFlow.publish(
            ChatRoomModeratorChange(
                ChatRoomChannelName(event.channelName),
                it.memberId,
                true
            )
        )
    }
}

/**
 * Mirror of handleModeratorAdded on the same flow; only the flag differs, false meaning removal,
 * so consumers must branch on that boolean.
 */
internal suspend fun RealtimeClient.handleModeratorRemoved(event: PusherEvent) {
    val id: ChatRoomModeratorMemberId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomModeratorMemberId>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    id?.let {
        EmitChatRoomListModeratorChangeFlow.publish(
            ChatRoomModeratorChange(
                ChatRoomChannelName(event.channelName),
                it.memberId,
                false
            )
        )
    }
}

/**
 * Unlike the moderator handlers, no channel name is attached; only the ralrivioId from the payload
 * is published.
 */
internal suspend fun RealtimeClient.handleRalrivioConnected(event: PusherEvent) {
    val id: ChatRoomRalrivioId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomRalrivioId>() {}.type
        gson.fromJson(event.data, type)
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

/**
 * Counterpart of handleRalrivioConnected: same payload type and flow, with false as the flag.
 */
internal suspend fun RealtimeClient.handleRalrivioDisconnected(event: PusherEvent) {
    val id: ChatRoomRalrivioId? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChatRoomRalrivioId>() {}.type
        gson.fromJson(event.data, type)
    } catch (e: Exception) {
        null
    }
    id?.let {
        EmitChatRoomListRalrivioConnectedFlow.publish(
            ChatRoomRalrivioConnected(it.ralrivioId, false)
        )
    }
}

// ── Spaces: mensaje editado ────────────────────────────────────────────────

internal suspend fun RealtimeClient.handleMessageEdited(event: PusherEvent) {
    // Both the Gson parse and ChannelMessageMapper.toChannelMessage sit inside the try, so an
    // exception from either one drops the edit.
    val message: ChannelMessage? = try {
        val type = object : com.google.gson.reflect.TypeToken<ChannelMessageApiModel>() {}.type
        ChannelMessageMapper.toChannelMessage(gson.fromJson<ChannelMessageApiModel>(event.data, type))
    } catch (e: Exception) {
        logVerbose("Pusher", "CHANNEL_MESSAGE_EDITED: ${null}")
        null
    }
    message?.let { EmitMessageEditedForChannelsFlow.publish(it) }
}

/**
 * Parses inline rather than through a handle* function. The raw event and the parsed model are
 * logged; message stays null on any exception, and the empty catch means a malformed payload is
 * dropped with no log line.
 */
private fun RealtimeClient.onChannelMessagePublished(evt: PusherEvent) {
    realtimeScope.launch(ioDispatcher){
        var message: ChannelMessage? = null

        try {
            logVerbose("Pusher", "Received event with data: $evt")
            val responseType = object : TypeToken<ChannelMessageApiModel>() {}.type
            val messageApiModel: ChannelMessageApiModel = gson.fromJson(evt.data, responseType)
            logVerbose("Pusher", "Message: $messageApiModel")
            message = ChannelMessageMapper.toChannelMessage(messageApiModel)
        } catch (ex: Exception) {
        }

        // Publishes only when both parsing and mapping succeeded.
        message?.let {
            EmitNewMessageForChannelsFlow.publish(it)
        }
    }
}

/**
 * Logs inside the bind callback before the coroutine starts, so the log appears even when parsing
 * later fails.
 */
private fun RealtimeClient.onChannelMessageEdited(evt: PusherEvent) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_EDITED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleMessageEdited(evt)
    }
}

private fun RealtimeClient.onChannelMessageDeleted(evt: PusherEvent) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_DELETED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChannelMessageDeleted(evt)
    }
}

/**
 * The only on* callback here that launches without logging the event first.
 */
private fun RealtimeClient.onRalrivioStatusUpdated(evt: PusherEvent) {
    realtimeScope.launch(ioDispatcher) {
        handleRalrivioStatusUpdated(evt)
    }
}

private fun RealtimeClient.onChatRoomActivated(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_ACTIVATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomActivated(evt)
    }
}

private fun RealtimeClient.onChatRoomDeactivated(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_DEACTIVATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomDeactivated(evt)
    }
}

/**
 * Parses the moderated message inline, then converts it with toMessage before publishing.
 */
private fun RealtimeClient.onChatRoomModeratedMessage(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_MODERATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        var roomMessage: ChatRoomMessageApiModel? = null

        try {
            // The nullable type argument makes no difference to the Type Gson receives.
            val responseType = object : TypeToken<ChatRoomMessageApiModel?>() {}.type
            roomMessage = gson.fromJson(evt.data, responseType)
        } catch (_: Exception) {
        }

        roomMessage?.let {
            // toMessage runs outside the try, so an exception it throws is not covered by the
            // catch above.
            val message = it.toMessage()
            EmitChatRoomModeratedMessageFlow.publish(message)
        }
    }
}

/**
 * Banned members are parsed inline, while unbanned ones go through handleMemberUnbanned; both
 * publish just the memberId.
 */
private fun RealtimeClient.onChatRoomBannedMember(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_BANNED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        var data: ChatRoomMemberIdentificationApiModel? = null

        try {
            val responseType = object : TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
            data = gson.fromJson(evt.data, responseType)
        } catch (_: Exception) {
        }

        // A null result from Gson or a caught exception skips publishing.
        data?.let { member ->
            val memberId = member.memberId
            EmitChatRoomMemberBannedFlow.publish(memberId)
        }
    }
}

private fun RealtimeClient.onChatRoomUnbannedMember(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_UNBANNED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleMemberUnbanned(evt)
    }
}

private fun RealtimeClient.onChatRoomAccessModeUpdated(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_ACCESS_MODE_UPDATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomAccessModeUpdated(evt)
    }
}

private fun RealtimeClient.onChatRoomMessagePublished(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_PUBLISHED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomMessagePublished(evt)
    }
}

/**
 * Delegates to publishChatRoomMessageDeleted, which builds its own Gson instead of using the
 * client's gson.
 */
private fun RealtimeClient.onChatRoomMessageDeleted(evt: PusherEvent) {
    logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        publishChatRoomMessageDeleted(evt)
    }
}

private fun RealtimeClient.onChatRoomModeratorAdded(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_ADDED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleModeratorAdded(evt)
    }
}

private fun RealtimeClient.onChatRoomModeratorDeleted(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_DELETED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleModeratorRemoved(evt)
    }
}

/**
 * Each moderator and ralrivio callback only logs and hands the event to its suspend handler off
 * the bind callback.
 */
private fun RealtimeClient.onChatRalrivioConnected(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_CONNECTED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleRalrivioConnected(evt)
    }
}

/**
 * Delegates to handleRalrivioDisconnected, which publishes false to the connected flow.
 */
private fun RealtimeClient.onChatRalrivioDisconnected(evt: PusherEvent) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_CONNECTED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleRalrivioDisconnected(evt)
    }
}

/**
 * Binds sixteen event names on one channel, covering both space messages and chat-room events. A
 * null channel makes every bind a no-op through the safe calls.
 */
fun RealtimeClient.listenEventsForPusherSpace(channel: Channel?) {
    if (!isConnected) {
        logVerbose("Pusher", "listenEventsForPusherChannel :: !isConnected()")
        return
    }
    // Each bind lambda only forwards to an on* callback, which then does its work in a launched
    // coroutine.
    channel?.bind("CHANNEL_MESSAGE_PUBLISHED") { evt ->
        onChannelMessagePublished(evt)
    }
    channel?.bind("CHANNEL_MESSAGE_EDITED") { evt ->
        onChannelMessageEdited(evt)
    }
    channel?.bind("CHANNEL_MESSAGE_DELETED") { evt ->
        onChannelMessageDeleted(evt)
    }
    channel?.bind("RALRIVIO_STATUS_UPDATED") { evt ->
        onRalrivioStatusUpdated(evt)
    }
    channel?.bind("CHAT_ROOM_ACTIVATED") { evt ->
        onChatRoomActivated(evt)
    }
    channel?.bind("CHAT_ROOM_DEACTIVATED") { evt ->
        onChatRoomDeactivated(evt)
    }
    channel?.bind("CHAT_ROOM_ACCESS_MODE_UPDATED") { evt ->
        onChatRoomAccessModeUpdated(evt)
    }
    channel?.bind("CHAT_ROOM_MESSAGE_PUBLISHED") { evt ->
        onChatRoomMessagePublished(evt)
    }
    channel?.bind("CHAT_ROOM_MESSAGE_DELETED") { evt ->
        onChatRoomMessageDeleted(evt)
    }
    channel?.bind("CHAT_ROOM_MESSAGE_MODERATED") { evt ->
        onChatRoomModeratedMessage(evt)
    }
    channel?.bind("CHAT_ROOM_MEMBER_BANNED") { evt ->
        onChatRoomBannedMember(evt)
    }
    channel?.bind("CHAT_ROOM_MEMBER_UNBANNED") { evt ->
        onChatRoomUnbannedMember(evt)
    }
    channel?.bind("CHAT_ROOM_MODERATOR_ADDED") { evt ->
        onChatRoomModeratorAdded(evt)
    }
    channel?.bind("CHAT_ROOM_MODERATOR_DELETED") { evt ->
        onChatRoomModeratorDeleted(evt)
    }
    channel?.bind("CHAT_RALRIVIO_CONNECTED") { evt ->
        onChatRalrivioConnected(evt)
    }
    channel?.bind("CHAT_RALRIVIO_DISCONNECTED") { evt ->
        onChatRalrivioDisconnected(evt)
    }
}

/**
 * If a presence channel exists, stopListenEventsForCurrentChannel is called before any space is
 * subscribed. Each identifier maps to a channel name such as "abc" giving "public-spaces-abc". An
 * empty list therefore only performs the presence stop.
 */
fun RealtimeClient.listenNewMessagesForSpaces(spaces: List<String>) {
    if (!isConnected) {
        logVerbose("Pusher", "listenNewMessages :: !isConnected()")
        return
    }

    presenceChannel?.let {
        stopListenEventsForCurrentChannel()
    }

    for (identifier in spaces) {
        // A null pusherConnection yields a null channel, which is neither recorded nor bound.
        val channel = pusherConnection?.subscribe("public-spaces-$identifier")
        // Only non-null channels are recorded, and earlier entries are kept because the list is
        // not cleared here.
        channel?.let(channels::add)
        listenEventsForPusherSpace(channel)
    }
}

/**
 * Unsubscribes every recorded channel by name and then empties the list. When disconnected it
 * returns before the clear, so the recorded channels remain.
 */
fun RealtimeClient.stopListeningToMessages() {
    if (!isConnected) {
        logVerbose("Pusher", "onStopListenMessagesEventsForChannels :: !isConnected()")
        return
    }

    logVerbose("Pusher", "onStopListenMessagesEvents")
    // Iterates over a snapshot taken with toList.
    for (channel in channels.toList()) {
        pusherConnection?.unsubscribe(channel.name)
    }
    channels.clear()
}

/**
 * Subscribes only when channels already holds at least one entry, such as after
 * listenNewMessagesForSpaces; otherwise it just logs.
 */
fun RealtimeClient.subscribeToRalrivio(channelId: String) {
    if (!isConnected) {
        logVerbose("Pusher", "onSubscribeToRalrivio :: !isConnected()")
        return
    }

    logVerbose("Pusher", "onSubscribeToRalrivio: $channelId")
    if (channels.isNotEmpty()) {
        // Uses the same prefix as the space channels, so this channel receives all sixteen
        // bindings and is recorded for stopListeningToMessages.
        val channel = pusherConnection?.subscribe("public-spaces-$channelId")
        channel?.let(channels::add)
        listenEventsForPusherSpace(channel)
    }
}

fun RealtimeClient.unsubscribeFromRalrivio(channelId: String) {
    if (!isConnected) {
        logVerbose("Pusher", "onUnSubscribeToRalrivio :: !isConnected() $channelId")
        return
    }

    logVerbose("Pusher", "onStopListenChannel: $channelId")

    // The name must match the one built by the subscribe functions exactly for the lookup below to
    // find it.
    val channelName =  "public-spaces-$channelId"
    // Unsubscribes only; the channel stays in the list
    val channel = channels.find { it?.name.equals(channelName) }
    // A channel never recorded in channels is not unsubscribed here.
    channel?.let {
        pusherConnection?.unsubscribe(channelName)
    }
}

/**
 * As a plain top-level function it has no RealtimeClient receiver and creates a new Gson for each
 * event. If fromJson yields null, reading .id throws inside the try, is caught, and the deletion
 * is dropped after logging.
 */
private suspend fun publishChatRoomMessageDeleted(event: PusherEvent) {
    val messageId = try {
        val type = object : TypeToken<ChatRoomMessageIdentificationApiModel>() {}.type
        Gson().fromJson<ChatRoomMessageIdentificationApiModel>(event.data, type).id
    }catch (e: Exception) {
        logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: null")
        null
    }
    // Only the message id is published.
    messageId?.let {
        EmitChatRoomMessageDeletedFlow.publish(it)
    }
}
