/*
 * Turns real-time chat room signals into local data updates through extension functions on
 * DrataTixPresenter. listenRoomRealTime subscribes to seven signal flows in viewModelScope and
 * stores each job in a presenter field. Each emission goes to a handler that runs a use case with
 * a logging callback. Access mode changes, and a ban or unban of the current member, also call
 * loadRoom so the room is reloaded. Deleted and moderated messages both go through the delete use
 * case, while new messages are inserted and may trigger a fetch of their author.
 */
package app.dratatix

import androidx.lifecycle.viewModelScope
import app.common.resultkit.Result
import app.common.resultkit.log
import app.extensions.withName
import app.usecase.RefreshChatRoomMemberByIdUseCase
import app.usecase.UpdateChatRoomAccessModeUseCase
import app.usecase.UpdateModeratorChangeChatRoomUseCase
import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberBannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberUnbannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMessageDeletedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratedMessageFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratorChangeFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomNewMessageFlow
import com.calnonia.presentation.brarivex.chat.DrataTixPresenter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The update and the reload are started one after the other, and loadRoom is not called from the
 * result callback, so the reload is not tied to the update's outcome.
 */
fun DrataTixPresenter.handleAccessModeUpdated(modeUpdated: ChatRoomAccessModeUpdated) {
    updateAccessModeUseCase.execute(
        viewModelScope,
        UpdateChatRoomAccessModeUseCase.Params(
            spaceId = spaceId,
            accessMode = modeUpdated
        )
    ) { it.logAccessModeUpdated() }

    loadRoom {}
}

/**
 * The result itself is not used, so success and failure produce the same log line.
 */
private fun Result<*>.logAccessModeUpdated() {
    log("Pusher_Rooms", "BrariVexChatRoomPresenter updateAccessModeForChatRoomUseCase")
}

/**
 * If currentMember is null, the comparison is false and the event is ignored, since memberId is
 * never null.
 */
fun DrataTixPresenter.handleMemberUnbanned(memberId: String) {
    // Only the current member's own unban is relevant here
    if (currentMember?.id == memberId) {
        // A null sectionId is passed as an empty string instead of skipping the refresh.
        refreshChatRoomMemberByIdUseCase.execute(
            viewModelScope,
            RefreshChatRoomMemberByIdUseCase.Params(
                sectionId = sectionId ?: "",
                memberId = memberId
            )
        ) {
            it.logUnbannedMember()
        }
        loadRoom {}
    }
}

private fun Result<*>.logUnbannedMember() {
    log("Pusher_Rooms", "BrariVexChatRoomPresenter onUnbannedMember:: MEMBER $this")
}

/**
 * Insertion does not wait for the author check. For example, a message from member "m7" when
 * members holds no "m7" leads to one insert and one refresh for "m7".
 */
private fun DrataTixPresenter.sendNewMessage(chatRoomMessage: ChatRoomMessage) {
    insertChatRoomMessageUseCase.execute(
        viewModelScope,
        chatRoomMessage
    ) {
        it.logNewMessage(chatRoomMessage)
    }

    val member = members.find { it.id == chatRoomMessage.memberId }

    // Fetch the author when it is not among the loaded members yet
    if(member == null){
        refreshChatRoomMemberByIdUseCase.execute(
            viewModelScope,
            RefreshChatRoomMemberByIdUseCase.Params(
                sectionId = sectionId ?: "",
                memberId = chatRoomMessage.memberId
            )
        ) {
            it.logNewMemberMessage()
        }
    }
}

private fun Result<*>.logNewMessage(chatRoomMessage: ChatRoomMessage) {
    log("Pusher_Rooms", "BrariVexChatRoomPresenter onNewChatRoomMessage:: $chatRoomMessage")
}

private fun Result<*>.logNewMemberMessage(){
    log("Pusher_Rooms", "BrariVexChatRoomPresenter onNewChatRoomMessage:: MEMBER $this")
}


/**
 * Calling this starts every collector and overwrites the seven job fields with the new jobs.
 */
fun DrataTixPresenter.listenRoomRealTime() {
    // The catch comes before onEach, so it only handles errors from the flow itself, not errors
    // thrown by sendNewMessage. It shows them on the view only if a view is attached.
    newMessageJob = EmitChatRoomNewMessageFlow.flow
        .catch { view?.showException(it) }
        .withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomNewMessage")
        .onEach { sendNewMessage(it) }
        .launchIn(viewModelScope)

    // This flow and the ones below have no catch operator.
    deleteJob = EmitChatRoomMessageDeletedFlow.flow
        .withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomDeletedMeessage")
        .onEach { handleMessageDeleted(it) }
        .launchIn(viewModelScope)

    moderationJob = EmitChatRoomModeratedMessageFlow.flow
        .withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomModeratedMessage")
        .onEach { handleMessageModerated(it) }
        .launchIn(viewModelScope)

    banJob = EmitChatRoomMemberBannedFlow.flow
        .withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomBannedMember")
        .onEach { handleMemberBanned(it) }
        .launchIn(viewModelScope)

    unbanJob = EmitChatRoomMemberUnbannedFlow.flow
        .withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomUnbannedMember")
        .onEach { handleMemberUnbanned(it) }
        .launchIn(viewModelScope)

    accessModeJob = EmitChatRoomAccessModeFlow.flow
        .withName("BrariVexChatRoomPresenter listenRoomRealTime ACCESS MODE:")
        .onEach { handleAccessModeUpdated(it) }
        .launchIn(viewModelScope)

    moderatorJob = EmitChatRoomModeratorChangeFlow.flow
        .withName("BrariVexChatRoomPresenter listenRoomRealTime roomModeratorChange:")
        .onEach { sendModeratorChange(it) }
        .launchIn(viewModelScope)

}

/**
 * This follows the same refresh-then-reload steps as handleMemberUnbanned. Only the log text
 * differs.
 */
fun DrataTixPresenter.handleMemberBanned(memberId: String) {
    // Only the current member's own ban is relevant here
    if (currentMember?.id == memberId) {
        refreshChatRoomMemberByIdUseCase.execute(
            viewModelScope,
            RefreshChatRoomMemberByIdUseCase.Params(
                sectionId = sectionId ?: "",
                memberId = memberId
            )
        ) {
            it.logBannedMember()
        }
        loadRoom {}
    }
}

private fun Result<*>.logBannedMember() {
    log("Pusher_Rooms", "BrariVexChatRoomPresenter onBannedMember:: MEMBER $this")
}

fun DrataTixPresenter.handleMessageDeleted(messageId: String) {
    deleteChatRoomMessageUseCase.execute(viewModelScope, messageId) {
        it.logDeletedMessage(messageId)
    }
}

private fun Result<*>.logDeletedMessage(id: String) {
    log("Pusher_Rooms", "BrariVexChatRoomPresenter onDeleteChatRoomMessage:: $id")
}

/**
 * A moderated message is removed by its id, the same way as a deleted message. The full message is
 * kept only for the log.
 */
fun DrataTixPresenter.handleMessageModerated(message: ChatRoomMessage) {
    deleteChatRoomMessageUseCase.execute(viewModelScope, message.id) {
        it.logModeratedMessage(message)
    }
}

private fun Result<*>.logModeratedMessage(chatRoomMessage: ChatRoomMessage) {
    log(
        "Pusher_Rooms",
        "BrariVexChatRoomPresenter onModerateChatRoomMessage::BUT_DELETED:: $chatRoomMessage"
    )
}

/**
 * The change is passed on unmodified, and unlike access mode or ban changes it is not followed by
 * loadRoom.
 */
private fun DrataTixPresenter.sendModeratorChange(moderatorChange: ChatRoomModeratorChange) {
    updateModeratorUseCase.execute(
        viewModelScope, UpdateModeratorChangeChatRoomUseCase.Params(
            change = moderatorChange
        )
    ) {
        it.logModeratorChange()
    }
}

private fun Result<*>.logModeratorChange() {
    // This log uses the tag "Pusher", while the other handlers use "Pusher_Rooms".
    log("Pusher", "BrariVexChatRoomPresenter onModeratorChange")
}
