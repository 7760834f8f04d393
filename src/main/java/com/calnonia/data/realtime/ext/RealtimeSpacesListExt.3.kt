package com.calnonia.data.realtime.ext

import aa.a_2
import aa.f_2
import com.google.gson.reflect.TypeToken
import com.calnonia.data.chat_room_messages.api.model.ChatRoomMessageApiModel
import com.calnonia.data.chat_rooms.api.model.ChatRoomMemberIdentificationApiModel
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberBannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratedMessageFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageForChannelsFlow
import kotlinx.coroutines.launch
import logging.logVerbose
import mapper.ChannelMessageMapper
import app.chatroom.mapping.ChatRoomMessageApiMapper
import app.realtime.RealtimeClient

/**
 * Parsing runs in realtimeScope on ioDispatcher rather than in the event callback. Any parse or
 * mapping exception is swallowed and nothing is published.
 */
private fun RealtimeClient.onChannelMessagePublished(evt: f_2) {
    realtimeScope.launch(ioDispatcher){
        var message: ChannelMessage? = null

        try {
            logVerbose("Pusher", "Received event with data: $evt")
            val responseType = object : TypeToken<ChannelMessageApiModel>() {}.type
            val messageApiModel: ChannelMessageApiModel = gson.fromJson(evt.c(), responseType)
            logVerbose("Pusher", "Message: $messageApiModel")
            message = ChannelMessageMapper.toChannelMessage(messageApiModel)
        } catch (ex: Exception) {
        }

        // Stays null if parsing or mapping failed, so a bad payload emits no message.
        message?.let {
            EmitNewMessageForChannelsFlow.publish(it)
        }
    }
}

private fun RealtimeClient.onChannelMessageEdited(evt: f_2) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_EDITED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChannelMessageEdited(evt)
    }
}

private fun RealtimeClient.onChannelMessageDeleted(evt: f_2) {
    logVerbose("Pusher", "CHANNEL_MESSAGE_DELETED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChannelMessageDeleted(evt)
    }
}

private fun RealtimeClient.onRalrivioStatusUpdated(evt: f_2) {
    realtimeScope.launch(ioDispatcher) {
        handleRalrivioStatusUpdated(evt)
    }
}

private fun RealtimeClient.onChatRoomActivated(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_ACTIVATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomActivated(evt)
    }
}

private fun RealtimeClient.onChatRoomDeactivated(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_DEACTIVATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomDeactivated(evt)
    }
}

private fun RealtimeClient.onChatRoomModeratedMessage(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_MODERATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        var roomMessage: ChatRoomMessageApiModel? = null

        try {
            // Any parse exception is swallowed, so a bad payload leaves roomMessage null and
            // nothing is published.
            val responseType = object : TypeToken<ChatRoomMessageApiModel?>() {}.type
            roomMessage = gson.fromJson(evt.c(), responseType)
        } catch (_: Exception) {
        }

        // A null result from parsing also skips mapping and publishing.
        roomMessage?.let {
            val message = ChatRoomMessageApiMapper.toMessage(it)
            EmitChatRoomModeratedMessageFlow.publish(message)
        }
    }
}

private fun RealtimeClient.onChatRoomBannedMember(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_BANNED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        var data: ChatRoomMemberIdentificationApiModel? = null

        try {
            val responseType = object : TypeToken<ChatRoomMemberIdentificationApiModel>() {}.type
            data = gson.fromJson(evt.c(), responseType)
        } catch (_: Exception) {
        }

        // Only the member id is published. The rest of the payload is dropped.
        data?.let { member ->
            val memberId = member.memberId
            EmitChatRoomMemberBannedFlow.publish(memberId)
        }
    }
}

private fun RealtimeClient.onChatRoomUnbannedMember(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MEMBER_UNBANNED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomMemberUnbanned(evt)
    }
}

private fun RealtimeClient.onChatRoomAccessModeUpdated(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_ACCESS_MODE_UPDATED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomAccessModeUpdated(evt)
    }
}

private fun RealtimeClient.onChatRoomMessagePublished(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MESSAGE_PUBLISHED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomMessagePublished(evt)
    }
}

private fun RealtimeClient.onChatRoomMessageDeleted(evt: f_2) {
    logVerbose("Pusher", "CHAT_ROOM_MESSAGE_DELETED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomMessageDeleted(evt)
    }
}

private fun RealtimeClient.onChatRoomModeratorAdded(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_ADDED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomModeratorAdded(evt)
    }
}

private fun RealtimeClient.onChatRoomModeratorDeleted(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_ROOM_MODERATOR_DELETED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRoomModeratorDeleted(evt)
    }
}

private fun RealtimeClient.onChatRalrivioConnected(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_CONNECTED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRalrivioConnected(evt)
    }
}

private fun RealtimeClient.onChatRalrivioDisconnected(evt: f_2) {
    logVerbose("Pusher_Rooms", "CHAT_RALRIVIO_CONNECTED: $evt")
    realtimeScope.launch ( ioDispatcher) {
        handleChatRalrivioDisconnected(evt)
    }
}

/**
 * Binds every event name to its handler on one channel. A null channel binds nothing, and nothing
 * is bound while disconnected.
 */
fun RealtimeClient.listenEventsForPusherSpace(channel: a_2?) {
    if (!isConnected()) {
        logVerbose("Pusher", "listenEventsForPusherChannel :: !isConnected()")
        return
    }
    channel?.e("CHANNEL_MESSAGE_PUBLISHED") { evt ->
        onChannelMessagePublished(evt)
    }
    channel?.e("CHANNEL_MESSAGE_EDITED") { evt ->
        onChannelMessageEdited(evt)
    }
    channel?.e("CHANNEL_MESSAGE_DELETED") { evt ->
        onChannelMessageDeleted(evt)
    }
    channel?.e("RALRIVIO_STATUS_UPDATED") { evt ->
        onRalrivioStatusUpdated(evt)
    }
    channel?.e("CHAT_ROOM_ACTIVATED") { evt ->
        onChatRoomActivated(evt)
    }
    channel?.e("CHAT_ROOM_DEACTIVATED") { evt ->
        onChatRoomDeactivated(evt)
    }
    channel?.e("CHAT_ROOM_ACCESS_MODE_UPDATED") { evt ->
        onChatRoomAccessModeUpdated(evt)
    }
    channel?.e("CHAT_ROOM_MESSAGE_PUBLISHED") { evt ->
        onChatRoomMessagePublished(evt)
    }
    channel?.e("CHAT_ROOM_MESSAGE_DELETED") { evt ->
        onChatRoomMessageDeleted(evt)
    }
    channel?.e("CHAT_ROOM_MESSAGE_MODERATED") { evt ->
        onChatRoomModeratedMessage(evt)
    }
    channel?.e("CHAT_ROOM_MEMBER_BANNED") { evt ->
        onChatRoomBannedMember(evt)
    }
    channel?.e("CHAT_ROOM_MEMBER_UNBANNED") { evt ->
        onChatRoomUnbannedMember(evt)
    }
    channel?.e("CHAT_ROOM_MODERATOR_ADDED") { evt ->
        onChatRoomModeratorAdded(evt)
    }
    channel?.e("CHAT_ROOM_MODERATOR_DELETED") { evt ->
        onChatRoomModeratorDeleted(evt)
    }
    channel?.e("CHAT_RALRIVIO_CONNECTED") { evt ->
        onChatRalrivioConnected(evt)
    }
    channel?.e("CHAT_RALRIVIO_DISCONNECTED") { evt ->
        onChatRalrivioDisconnected(evt)
    }
}

fun RealtimeClient.listenNewMessagesForSpaces(spaces: List<String>) {
    // When disconnected, nothing is stopped or subscribed and the spaces are not stored for later.
    if (!isConnected()) {
        logVerbose("Pusher", "listenNewMessages :: !isConnected()")
        return
    }

    // Any current channel is stopped before the spaces channels are subscribed.
    currentChannelName?.let {
        stopListenEventsForCurrentChannel()
    }

    for (identifier in spaces) {
        // Each space gets its own channel named from the identifier, e.g. "abc" gives
        // "public-spaces-abc". An empty spaces list subscribes nothing.
        val channel = pusherConnection?.d("public-spaces-$identifier")
        channels.add(channel)
        listenEventsForPusherSpace(channel)
    }
}

fun RealtimeClient.stopListeningToMessages() {
    if (!isConnected()) {
        logVerbose("Pusher", "onStopListenMessagesEventsForChannels :: !isConnected()")
        return
    }

    logVerbose("Pusher", "onStopListenMessagesEvents")
    // Iterates over a copy of the list, so the loop walks a fixed set of channels even though the
    // list is cleared right after.
    for (channel in channels.toList()) {
        pusherConnection?.h(channel.name)
    }
    // Cleared only after every listed channel has been unsubscribed. When disconnected the method
    // returns early and the list keeps its channels.
    channels.clear()
}

fun RealtimeClient.subscribeToRalrivio(channelId: String) {
    if (!isConnected()) {
        logVerbose("Pusher", "onSubscribeToRalrivio :: !isConnected()")
        return
    }

    logVerbose("Pusher", "onSubscribeToRalrivio: $channelId")
    // Adds a channel only while the list already holds channels, that is after
    // listenNewMessagesForSpaces has run. With an empty list this call does nothing.
    if (channels.isNotEmpty()) {
        val channel = pusherConnection?.d("public-spaces-$channelId")
        channels.add(channel)
        listenEventsForPusherSpace(channel)
    }
}

fun RealtimeClient.unsubscribeFromRalrivio(channelId: String) {
    if (!isConnected()) {
        logVerbose("Pusher", "onUnSubscribeToRalrivio :: !isConnected() $channelId")
        return
    }

    logVerbose("Pusher", "onStopListenChannel: $channelId")

    // Must match the name built when subscribing, e.g. channelId "42" gives "public-spaces-42", or
    // the lookup below finds nothing.
    val channelName =  "public-spaces-$channelId"
    // Unsubscribes only; the channel stays in the list
    val channel = channels.find { it?.name.equals(channelName) }
    // Calls the connection only for a channel found in the list. Unknown ids are ignored.
    channel?.let {
        pusherConnection?.h(channelName)
    }
}
