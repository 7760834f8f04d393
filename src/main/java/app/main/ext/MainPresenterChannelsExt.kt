/*
 * Subscribes the main presenter to realtime event flows and routes each event to a use case or
 * presenter handler on viewModelScope. startRealTimeUpdates launches one collector per flow with
 * launchIn and keeps each returned Job in a presenter field; channel message and status events
 * pass through the private handlers below, while chat-room-list events go straight to
 * MainPresenter members. Handlers that look up a space read the presenter's spaces list at the
 * time each event arrives, and onNewMessage also reads selectedSpace. Every use-case result that
 * gets a callback is folded into one log line, info on success and trace on error.
 */
package app.main.ext

import androidx.lifecycle.viewModelScope
import app.audio2.logInfo
import app.audio2.logTrace
import app.audio2.logVerbose
import app.common.resultkit.BaseUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.extensions.withName
import app.messages.EditedMessageProcessor
import app.messages.ProcessNewMessageUseCase
import app.messages.SaveChannelMessageUseCase
import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import com.calnonia.data.spaces.api.model.ChannelMessageDeleteApiModel
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberBannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMemberUnbannedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomMessageDeletedFlow
import com.calnonia.model.signals.realtime.chat_room.EmitChatRoomModeratedMessageFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListAccessModeFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListActivationFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListModeratorChangeFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListNewMessageFlow
import com.calnonia.model.signals.realtime.chat_room_list.EmitChatRoomListRalrivioConnectedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedForChannelsFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedForChannelsFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageForChannelsFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusForChannelsFlow
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.presentation.main.MainPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each handle*Result function folds a Result into exactly one of two log calls, so an error is
 * only logged and is neither rethrown nor retried. Here the success line carries the deleted
 * message id.
 */
private fun handleDeleteMessageResult(messageId: String, resultValue: Result<Unit>) {
    resultValue.fold(
        onValue = { logChannelRemoved(messageId, it) },
        onError = { logRemoveChannelError(it) }
    )
}

private fun handleNewStatusResult(resultValue: Result<Unit>) {
    resultValue.fold(
        onValue = { logNewStatusSuccess(it) },
        onError = { logNewStatusError(it) }
    )
}

private fun handleRefreshSpaceResult(spaceId: String, resultValue: Result<SpaceModel?>) {
    resultValue.fold(
        onValue = { logRefreshSpaceSuccess(spaceId, it) },
        onError = { logRefreshSpaceError(it) }
    )
}

private fun handleListenSpacesResult(resultValue: Result<Unit>) {
    resultValue.fold(
        onValue = { logListenSpacesSuccess(it) },
        onError = { logListenSpacesError(it) }
    )
}

private fun handleEditedMessageResult(resultValue: Result<Unit>) {
    resultValue.fold(
        onValue = { logEditedMessageSuccess(it) },
        onError = { logEditedMessageError(it) }
    )
}

private fun handleNewMessageForChannelsResult(resultValue: Result<Unit>) {
    resultValue.fold(
        onValue = { logNewMessageForChannelsSuccess(it) },
        onError = { logNewMessageForChannelsError(it) }
    )
}

private fun handleNewMessageResult(resultValue: Result<Unit>) {
    resultValue.fold(
        onValue = { logNewMessageSuccess(it) },
        onError = { logNewMessageError(it) }
    )
}

/**
 * The error loggers interpolate the exception's toString, which normally gives its class name and
 * message but no stack trace.
 */
private fun logEditedMessageError(it: Exception) {
    logTrace("Pusher", "processEditedMessageUseCase::Error::  $it")
}

private fun logEditedMessageSuccess(unit: Unit) {
    logInfo("Pusher", "processEditedMessageUseCase ")
}

private fun logListenSpacesError(it: Exception) {
    logTrace("Pusher", "listenSpacesRealTimeUseCase::Error::  $it")
}

private fun logListenSpacesSuccess(unit: Unit) {
    logInfo("Pusher", "listenSpacesRealTimeUseCase ")
}

private fun logNewMessageSuccess(unit: Unit) {
    logInfo("Pusher", "processNewMessageUseCase ")
}

private fun logNewMessageError(it: Exception) {
    logTrace("Pusher", "processNewMessageUseCase::Error::  $it")
}

private fun logNewMessageForChannelsError(it: Exception) {
    logTrace("Pusher", "processNewMessageForChannelsUseCase::Error::  $it")
}

private fun logNewMessageForChannelsSuccess(unit: Unit) {
    logInfo("Pusher", "processNewMessageForChannelsUseCase ")
}

private fun logNewStatusError(it: Exception) {
    logTrace("Pusher", "onNewStatus::Error::  $it")
}

private fun logNewStatusSuccess(unit: Unit) {
    // Unlike the other success loggers, this one interpolates the Unit value itself, so the line
    // ends with Unit's string form.
    logInfo("Pusher", "onNewStatus:: $unit")
}

private fun logRefreshSpaceError(it: Exception) {
    logTrace("Pusher", "refreshRemoteSpacesByIdUseCase::Error::  $it")
}

/**
 * Only spaceId is written to the log.
 */
private fun logRefreshSpaceSuccess(spaceId: String, model: SpaceModel?) {
    logInfo("Pusher", "refreshRemoteSpacesByIdUseCase :: $spaceId")
}

private fun logChannelRemoved(messageId: String, unit: Unit) {
    logInfo("Pusher", "onMessageRemoved :: $messageId")
}

private fun logRemoveChannelError(it: Exception) {
    logTrace("Pusher", "processDeleteMessageUseCase::Error::  $it")
}

/**
 * The calls in this file name the scope mainScope; this is BaseUseCase.execute under that name.
 */
private fun <T, P> BaseUseCase<T, P>.execute(
    mainScope: CoroutineScope,
    params: P,
    onResult: (Result<T>) -> Unit,
) = execute(scope = mainScope, params = params, onResult = onResult)


/**
 * Starts two use cases for one incoming channel message: one saves it for channel lists and one
 * processes it with the name of the space that owns it.
 */
private fun MainPresenter.onNewMessage(message: ChannelMessage) {
    logVerbose("TRACK_BC", "MainPresenter::onNewMessage")
    // overwrite is false only when the selected space's id equals the message's channelId. With no
    // selected space, null != channelId, so overwrite is true.
    val saveParams = SaveChannelMessageUseCase.SaveParams(
        message = message,
        overwrite = selectedSpace?.id != message.channelId
    )
    processNewMessageForChannelsUseCase.execute(
        mainScope = viewModelScope,
        params = saveParams,
        onResult = { handleNewMessageForChannelsResult(it) }
    )

    // Despite its name, spaceId holds the first SpaceModel that has a section whose id equals the
    // message's channelId. A space with null sections counts as no match.
    val spaceId = spaces.firstOrNull { space ->
        space.sections?.any { section ->
            section.id == message.channelId
        } ?: false
    }

    // If no space owns the channel, the space id and space name both fall back to empty strings
    // instead of skipping processing.
    val input = ProcessNewMessageUseCase.Input(
        spaceId?.id.orEmpty(),
        spaceId?.name.orEmpty(),
        message,
        false
    )

    processNewMessageUseCase.execute(
        mainScope = viewModelScope,
        params = input,
        onResult = { handleNewMessageResult(it) }
    )
}

/**
 * The realtime status is passed unchanged as the use-case params, and only the logging callback
 * sees the result.
 */
private fun MainPresenter.onNewStatus(newStatus: RalrivioStatusRealTime) {
    updateRalrivioStatusFromRealTimeUseCase.execute(
        mainScope = viewModelScope,
        params = newStatus,
        onResult = { resultValue ->
            handleNewStatusResult(resultValue)
        })
}

/**
 * This is public, and onMessageDeleted also calls it. The callback captures spaceId so the success
 * log can name the space that was refreshed.
 */
fun MainPresenter.refreshSpaceById(spaceId: String) {
    refreshRemoteSpacesByIdUseCase.execute(
        mainScope = viewModelScope,
        params = spaceId,
        onResult = { resultValue -> handleRefreshSpaceResult(spaceId, resultValue) }
    )
}

/**
 * The owning space is found the same way as in onNewMessage. A refresh is requested only when one
 * is found, but removeChannel runs in every case.
 */
private fun MainPresenter.onMessageDeleted(message: ChannelMessageDeleteApiModel) {
    val spaceId = spaces.firstOrNull { space ->
        space.sections?.any { section ->
            section.id == message.channelId
        } ?: false
    }

    spaceId?.id?.let {
        refreshSpaceById(it)
    }
    // message.id is the deleted message's id and goes to processDeleteMessageUseCase as it stands.
    // It does not depend on whether a space was found.
    removeChannel(message.id)
}

/**
 * Runs the delete use case for one message id and logs the outcome with that id.
 */
private fun MainPresenter.removeChannel(messageId: String) {
    processDeleteMessageUseCase.execute(
        mainScope = viewModelScope,
        params = messageId,
        onResult = { resultValue ->
            handleDeleteMessageResult(messageId, resultValue)
        })
}

private fun MainPresenter.onMessageEdited(message: ChannelMessage) {
    // This overload is called without onResult, so nothing in this file observes or logs its
    // result.
    processEditedMessageForChannelsUseCase.execute(viewModelScope, message)
    val space = spaces.firstOrNull { space ->
        space.sections?.any { section ->
            section.id == message.channelId
        } ?: false
    }
    // text receives the owning space's name, or an empty string when no space's sections contain
    // the message's channel.
    processEditedMessageUseCase.execute(
        mainScope = viewModelScope,
        params = EditedMessageProcessor.EditedMessageInput(
            text = space?.name.orEmpty(),
            message = message,
        ),
        onResult = { resultValue -> handleEditedMessageResult(resultValue) }
    )
}

/**
 * Every collector runs in viewModelScope and stops when that scope is cancelled. Calling this
 * again starts a second set of collectors, because the existing Jobs are overwritten here, not
 * cancelled.
 */
fun MainPresenter.startRealTimeUpdates() {

    // Each emission is logged before it is handled. A handler that throws ends this collector,
    // because onEach has no catch.
    attributionJob = EmitNewMessageForChannelsFlow.flow.onEach {
        logInfo("Pusher", "MAIN PRESENTER NEW MESSAGE: $it")
        onNewMessage(it)
    }.launchIn(viewModelScope)

    channelsJob = EmitMessageEditedForChannelsFlow.flow.onEach {
        logInfo("Pusher", "MAIN PRESENTER EDITED MESSAGE: $it")
        onMessageEdited(it)
    }.launchIn(viewModelScope)

    notificationsJob = EmitMessageDeletedForChannelsFlow.flow.onEach {
        logInfo("Pusher", "MAIN PRESENTER DELETED MESSAGE: $it")
        onMessageDeleted(it)
    }.launchIn(viewModelScope)


    messagesJob = EmitNewStatusForChannelsFlow.flow.onEach {
        logInfo("Pusher", "MAIN PRESENTER NEW STATUS: $it")
        onNewStatus(it)
    }.launchIn(viewModelScope)


    // From here on, the chat-room flows are wrapped with withName and dispatch to MainPresenter
    // members declared outside this file.
    tipsJob = EmitChatRoomListActivationFlow.flow.withName("MainPresenter startRealTimeUpdatesForChatRooms ACTIVATION:")
        .onEach {
        onActivateRoom(it)
    }.launchIn(viewModelScope)

    pricingJob = EmitChatRoomListNewMessageFlow.flow.withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomNewMessage")
        .onEach {
        onMessageSent(it)
    }.launchIn(viewModelScope)

    // Deleted chat-room messages are handled separately from the channel deletions collected
    // through notificationsJob.
    presenceJob = EmitChatRoomMessageDeletedFlow.flow.withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomDeletedMeessage")
        .onEach {
        onDeleteChatRoomMessage(it)
    }.launchIn(viewModelScope)

    tipSalesJob = EmitChatRoomModeratedMessageFlow.flow.withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomModeratedMessage")
        .onEach {
        onMessageReceived(it)
    }.launchIn(viewModelScope)

    chatRoomJob = EmitChatRoomMemberBannedFlow.flow.withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomBannedMember")
        .onEach {
        onMemberJoined(it)
    }.launchIn(viewModelScope)

    userEventsJob = EmitChatRoomMemberUnbannedFlow.flow.withName("Pusher - BrariVexChatRoomPresenter listenRoomRealTime roomUnbannedMember")
        .onEach {
        onMemberLeft(it)
    }.launchIn(viewModelScope)

    // Access-mode updates from the chat-room list are passed as-is to onAccessModeUpdate.
    purchaseJob = EmitChatRoomListAccessModeFlow.flow.withName("BrariVexChatRoomPresenter listenRoomRealTime ACCESS MODE:")
        .onEach {
        onAccessModeUpdate(it)
    }.launchIn(viewModelScope)

    couponsJob = EmitChatRoomListRalrivioConnectedFlow.flow.withName("BrariVexChatRoomPresenter listenRoomRealTime roomRalrivioConnected")
        .onEach {
        onRalrivioConnected(it)
    }.launchIn(viewModelScope)
    // Moderator changes reach onModeratorChange with no logging in this file.
    biEventsJob = EmitChatRoomListModeratorChangeFlow.flow.withName("BrariVexChatRoomPresenter listenRoomRealTime roomModeratorChange:")
        .onEach {
        onModeratorChange(it)
    }.launchIn(viewModelScope)

    // The space ids are read from spaces once, at this call, so spaces added later are not in this
    // list. Only the outcome is logged.
    listenSpacesRealTimeUseCase.execute(
        mainScope = viewModelScope,
        params = spaces.map { it.id },
        onResult = { resultValue ->
            handleListenSpacesResult(resultValue)
        })

}
