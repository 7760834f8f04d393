/*
 * Subscribes a chat room presenter to nine realtime event flows and turns each event into a use
 * case call. listenRoomRealTime must be called to start anything: it launches one collector per
 * flow in viewModelScope and hands each Job to the presenter through the job properties at the
 * bottom. Each handler reads the presenter's room id, member list or current member through the
 * private getter-backed properties. It then runs a use case with viewModelScope and logs the
 * result in a callback. Handlers for access mode, activation, ban and unban also register a
 * room-loaded callback right after starting their update, without waiting for its result.
 */
package app.chatroom

import androidx.lifecycle.viewModelScope
import app.common.resultkit.AnyResult as Result
import app.common.resultkit.log
import app.extensions.withName
import app.usecase.RefreshChatRoomMemberByIdUseCase
import app.usecase.UpdateChatRoomAccessModeUseCase
import app.usecase.UpdateChatRoomActivationUseCase
import app.usecase.UpdateModeratorChangeChatRoomUseCase
import app.usecase.UpdateRalrivioStatusUseCase
import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomActivationFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberBannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberUnbannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMessageDeletedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratedMessageFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratorChangeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomNewMessageFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomRalrivioConnectedFlow
import com.calnonia.presentation.chat_room.ChatRoomPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Unlike the other log helpers, this one logs under the "Pusher" tag rather than "Pusher_Rooms".
 */
private fun logModeratorChange(result: Result) {
    result.log("Pusher", "ChatRoomPresenter onModeratorChange")
}

/**
 * The insert and the sender lookup are independent: the lookup does not wait for the insert's
 * callback.
 */
private fun ChatRoomPresenter.handleNewMessage(message: ChatRoomMessage) {
    this.insertMessageUseCase.execute(viewModelScope, message) {
        logNewMessage(message, it)
    }
    // Fetch the sender when it is not yet among the known room members
    val roomMember = roomMembers.firstOrNull { it.id == message.memberId }
    // For example, if roomMembers holds ids a and b and the message comes from c, firstOrNull
    // returns null and member c is refreshed for this roomId. A message from a triggers only the
    // insert.
    if (roomMember == null) {
        this.refreshMemberUseCase.execute(viewModelScope, RefreshChatRoomMemberByIdUseCase.Params(roomId, message.memberId)) {
                logMemberAdded(it)
        }
    }
}

/**
 * The whole message is written through its string form.
 */
private fun logNewMessage(message: ChatRoomMessage, result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter onNewChatRoomMessage:: $message")
}

private fun logMemberAdded(result: Result) {
    // The result appears twice, as the logged result and inside the text.
    result.log("Pusher_Rooms", "ChatRoomPresenter onNewChatRoomMessage:: MEMBER $result")
}

/**
 * The whole event is passed on together with the presenter's roomId. The room-loaded callback is
 * registered straight after execute, not from its result callback.
 */
fun ChatRoomPresenter.onAccessModeUpdated(modeUpdated: ChatRoomAccessModeUpdated) {
    updateAccessModeUseCase.execute(viewModelScope, UpdateChatRoomAccessModeUseCase.Params(roomId , modeUpdated)) {
        logAccessModeUpdate(it)
    }
    setOnRoomLoaded {
        onAccessModeUpdatedDone()
    }
}

private fun logAccessModeUpdate(result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter updateAccessModeForChatRoomUseCase")
}

private fun onAccessModeUpdatedDone() {

}

/**
 * This is file-private and is reached only from the activation collector in listenRoomRealTime. It
 * follows the same update-then-register order as onAccessModeUpdated.
 */
private fun ChatRoomPresenter.onRoomActivation(time: ChatRoomActivationRealTime) {
    updateActivationUseCase.execute(
            viewModelScope,
            UpdateChatRoomActivationUseCase.Params(roomId, time)
    ) { logRoomActivation(it) }

    setOnRoomLoaded {
        onRoomActivationDone()
    }
}

private fun logRoomActivation(result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter onRoomActivation")
}

private fun onRoomActivationDone() {
}

/**
 * Presence is keyed by ralrivioId, not roomId, so the update is not scoped to this room.
 */
fun ChatRoomPresenter.onRalrivioConnected(presence: ChatRoomRalrivioConnected) {
    // Only the id and the connected flag are taken from the event.
    updateRalrivioConnectedUseCase.execute(
        viewModelScope,
        UpdateRalrivioStatusUseCase.Params(presence.ralrivioId, presence.connected)
    ) { logChannelPresence(it) }
}

private fun logChannelPresence(result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter onChannelPresence")
}

/**
 * Only an unban of the signed-in member is handled. If currentMember is null, null never equals
 * the non-null memberId, so the event is ignored, just as an unban of any other member is.
 */
fun ChatRoomPresenter.onMemberUnbanned(memberId: String) {
    // The local copy reads the getter once, so the check and the use case see the same member.
    val currentMember = currentMember

    if (currentMember?.id == memberId) {
        refreshMemberUseCase.execute(viewModelScope, RefreshChatRoomMemberByIdUseCase.Params(roomId, memberId)) {
            logMemberUnbanned(it)
        }
        setOnRoomLoaded {
            onMemberUnbannedDone()
        }
    }
}

private fun logMemberUnbanned(result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter onUnbannedMember:: MEMBER $result")
}

private fun onMemberUnbannedDone() {

}

/**
 * Each call launches nine fresh collectors. Each Job is handed to a presenter setter, and events
 * are handled in collection order within each flow.
 */
fun ChatRoomPresenter.listenRoomRealTime() {
    memberEventsJob = EmitChatRoomActivationFlow.flow
        .withName("ChatRoomPresenter listenRoomRealTime ACTIVATION:")
        .onEach { onRoomActivation(it) }
        .launchIn(viewModelScope)

    // New messages go through handleNewMessage, which may also fetch an unknown sender.
    moderationJob = EmitChatRoomNewMessageFlow.flow
        .withName("Pusher - ChatRoomPresenter listenRoomRealTime roomNewMessage")
        .onEach { handleNewMessage(it) }
        .launchIn(viewModelScope)

    newMessageJob = EmitChatRoomMessageDeletedFlow.flow
        .withName("Pusher - ChatRoomPresenter listenRoomRealTime roomDeletedMeessage")
        .onEach { onMessageDeleted(it) }
        .launchIn(viewModelScope)

    bannedJob = EmitChatRoomModeratedMessageFlow.flow
        .withName("Pusher - ChatRoomPresenter listenRoomRealTime roomModeratedMessage")
        .onEach { onMessageModerated(it) }
        .launchIn(viewModelScope)

    unbannedJob = EmitChatRoomMemberBannedFlow.flow
        .withName("Pusher - ChatRoomPresenter listenRoomRealTime roomBannedMember")
        .onEach { onMemberBanned(it) }
        .launchIn(viewModelScope)

    accessModeJob = EmitChatRoomMemberUnbannedFlow.flow
        .withName("Pusher - ChatRoomPresenter listenRoomRealTime roomUnbannedMember")
        .onEach { onMemberUnbanned(it) }
        .launchIn(viewModelScope)

    lastVisitJob = EmitChatRoomAccessModeFlow.flow
        .withName("ChatRoomPresenter listenRoomRealTime ACCESS MODE:")
        .onEach { onAccessModeUpdated(it) }
        .launchIn(viewModelScope)

    ralrivioJob = EmitChatRoomRalrivioConnectedFlow.flow
        .withName("ChatRoomPresenter listenRoomRealTime roomRalrivioConnected")
        .onEach { onRalrivioConnected(it) }
        .launchIn(viewModelScope)

    // Moderator changes are routed through dispatchModeratorChange, which logs under its own tag.
    activationJob = EmitChatRoomModeratorChangeFlow.flow
        .withName("ChatRoomPresenter listenRoomRealTime roomModeratorChange:")
        .onEach { dispatchModeratorChange(it) }
        .launchIn(viewModelScope)
}

/**
 * This mirrors onMemberUnbanned. The current member's record is refreshed only when the banned id
 * matches it, and a null current member means nothing happens.
 */
fun ChatRoomPresenter.onMemberBanned(memberId: String) {
    val currentMember = currentMember
    if (currentMember?.id == memberId) {
        refreshMemberUseCase.execute(viewModelScope,
            params = RefreshChatRoomMemberByIdUseCase.Params(roomId, memberId)
        ) {
            logMemberBanned(it)
        }

        setOnRoomLoaded {
            onMemberBannedDone()
        }
    }
}

private fun logMemberBanned(result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter onBannedMember:: MEMBER $result")
}

private fun onMemberBannedDone() {

}

/**
 * Deletion and its log use only the id carried by the event.
 */
fun ChatRoomPresenter.onMessageDeleted(messageId: String) {
    deleteMessageUseCase.execute(viewModelScope, messageId) {
        logMessageDeleted(messageId, it)
    }
}

private fun logMessageDeleted(messageId: String, result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter onDeleteChatRoomMessage:: $messageId")
}

/**
 * A moderated message is removed from the room by its id.
 */
fun ChatRoomPresenter.onMessageModerated(message: ChatRoomMessage) {
    // A moderated message takes the same delete path as a deleted one. Only its id is used, while
    // the full message is logged.
    deleteMessageUseCase.execute(viewModelScope, message.id) {
        logMessageModerated(message, it)
    }
}

private fun logMessageModerated(message: ChatRoomMessage, result: Result) {
    result.log("Pusher_Rooms", "ChatRoomPresenter onModerateChatRoomMessage::BUT_DELETED:: $message")
}

/**
 * The use case gets the change event alone, with no roomId, unlike the other room updates here.
 */
private fun ChatRoomPresenter.dispatchModeratorChange(change: ChatRoomModeratorChange) {
    updateModeratorUseCase.execute(viewModelScope, UpdateModeratorChangeChatRoomUseCase.Params(change)) {
        logModeratorChange(it)
    }
}

// The presenter's state and use cases under the names the handlers above use.
private val ChatRoomPresenter.roomId get() = getRoomId()
/**
 * Every read calls the presenter getter again, so handleNewMessage sees the member list as it is
 * when each message arrives.
 */
private val ChatRoomPresenter.roomMembers get() = getRoomMembers()
private val ChatRoomPresenter.currentMember get() = getCurrentMember()
private val ChatRoomPresenter.insertMessageUseCase get() = getInsertMessageUseCase()
private val ChatRoomPresenter.deleteMessageUseCase get() = getDeleteMessageUseCase()
private val ChatRoomPresenter.refreshMemberUseCase get() = getRefreshMemberUseCase()
private val ChatRoomPresenter.updateAccessModeUseCase get() = getUpdateAccessModeUseCase()
private val ChatRoomPresenter.updateActivationUseCase get() = getUpdateActivationUseCase()
private val ChatRoomPresenter.updateRalrivioConnectedUseCase get() = getUpdateRalrivioConnectedUseCase()
private val ChatRoomPresenter.updateModeratorUseCase get() = getUpdateModeratorUseCase()

// The realtime collectors are stored through the presenter's setters, so onPause cancels them.
private var ChatRoomPresenter.memberEventsJob: Job?
    get() = null
    set(value) = setMemberEventsJob(value)
/**
 * Extension properties cannot hold a backing field. Reading any of these job properties therefore
 * yields null, and only assignment has an effect, by passing the Job to the matching setter.
 */
private var ChatRoomPresenter.moderationJob: Job?
    get() = null
    set(value) = setModerationJob(value)
private var ChatRoomPresenter.newMessageJob: Job?
    get() = null
    set(value) = setNewMessageJob(value)
private var ChatRoomPresenter.bannedJob: Job?
    get() = null
    set(value) = setBannedJob(value)
private var ChatRoomPresenter.unbannedJob: Job?
    get() = null
    set(value) = setUnbannedJob(value)
private var ChatRoomPresenter.accessModeJob: Job?
    get() = null
    set(value) = setAccessModeJob(value)
private var ChatRoomPresenter.lastVisitJob: Job?
    get() = null
    set(value) = setLastVisitJob(value)
private var ChatRoomPresenter.ralrivioJob: Job?
    get() = null
    set(value) = setRalrivioJob(value)
private var ChatRoomPresenter.activationJob: Job?
    get() = null
    set(value) = setActivationJob(value)
