/*
 * Extension functions on DraleTorPresenter that feed realtime events (new, edited and deleted
 * messages, ralrivio status, tip sales) and the streamed space into the presenter's use cases, its
 * in-memory ralrivioMessages list and its view. The listen functions launch flow collectors in
 * viewModelScope and store their Jobs in presenter fields. Each collector passes every emission to
 * the matching handler. The handlers read spaceModel, which only manageListenSpaceStream sets.
 * Until the space stream has emitted, space names passed to use cases are null and
 * current-ralrivio processing of new messages is skipped.
 */
package app.presentation.draletor

import androidx.lifecycle.viewModelScope
import app.audio2.logInfo
import app.audio2.logVerbose
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.withName
import app.messages.EditedMessageProcessor
import app.messages.ProcessNewMessageUseCase
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.message.RalrivioMessageExtra
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageFlow
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusInChannelFlow
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.presentation.special.DraleTorPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Manejo de correcto de new message
 */
fun DraleTorPresenter.onNewMessage(message: ChannelMessage) {
    // True when every filtered message is read, and also when that list is empty, since all on an
    // empty list returns true; the value is passed as outgoing.
    val hasNoUnreadMessages = filterRealMessages().all { it.read }
    val input = ProcessNewMessageUseCase.Input(
        spaceId = spaceId,
        text = spaceModel?.name,
        message = message,
        outgoing = hasNoUnreadMessages
    )
    processNewMessageOnChannelsUseCase.execute(viewModelScope, input) { result ->
        result.fold(
            onError = { logNewMessageOnChannelsError(it) },
            onValue = { logNewMessageOnChannelsSuccess(it) }
        )
    }
    // The current-ralrivio use case runs only when the message's channelId equals the id of a
    // section of the loaded space; with spaceModel null the lookup yields null and that step is
    // skipped.
    val channelSectionVisible = spaceModel?.sections?.firstOrNull { it.id == message.channelId }
    if (channelSectionVisible != null) {
        processNewMessageForCurrentRalrivioUseCase.execute(viewModelScope, message) { result ->
            result.fold(
                onError = { logNewMessageForCurrentRalrivioError(it) },
                onValue = { logNewMessageForCurrentRalrivioSuccess(it) }
            )
        }
    }
}

/**
 * The four helpers below only write verbose logs under the "Pusher" tag, so use case outcomes
 * never reach the view.
 */
private fun logNewMessageOnChannelsError(exception: Exception) {
    logVerbose("Pusher", "onNewMessage:processNewMessageOnChannelsUseCase:Error::  $exception")
}

private fun logNewMessageOnChannelsSuccess(output: Unit) {
    logVerbose("Pusher", "onNewMessage:processNewMessageOnChannelsUseCase: $output")
}

private fun logNewMessageForCurrentRalrivioError(exception: Exception) {
    logVerbose("Pusher", "onNewMessage:processNewMessageForCurrentRalrivioUseCase:Error::  $exception")
}

private fun logNewMessageForCurrentRalrivioSuccess(output: Unit) {
    logVerbose("Pusher", "onNewMessage:processNewMessageForCurrentRalrivioUseCase: $output")
}

/**
 * Manejo del nuevo status del ralrivio
 *
 * @param ralrivioStatusRealTime
 */
fun DraleTorPresenter.onNewStatus(ralrivioStatusRealTime: RalrivioStatusRealTime) {
    updateRalrivioStatusFromRealTimeUseCase.execute(viewModelScope, ralrivioStatusRealTime) {
        // fold is called positionally here: the first lambda handles the error, the second the
        // output.
        it.fold({ e -> logVerbose("Pusher", "onNewStatus::Error::  $e") },
            { output -> logVerbose("Pusher", "onNewStatus:: $output") })
    }
}

fun DraleTorPresenter.onTipSalesChanged(tipSalesChanged: TipSalesChanged) {
    // The result is only logged under this tag.
    updateTipSalesUseCase.execute(viewModelScope, tipSalesChanged) { result ->
        result.log("updateTipSalesUseCase::onTipSaleChange")
    }
}

//************************* Suscripciones *****************************************************************************//
fun DraleTorPresenter.listenNewMessagesForDB() {
    // Each of the four collectors is launched separately, so an event on one flow is handled
    // independently of the others.
    tipsJob = EmitNewMessageFlow.flow
        .withName("Pusher")
        .onEach {
            onNewMessage(it)
        }.launchIn(viewModelScope)
    userEventsJob = EmitMessageEditedFlow.flow
        .withName("Pusher")
        .onEach {
            onEditedMessage(it)
        }.launchIn(viewModelScope)
    spaceJob = EmitMessageDeletedFlow.flow
        .withName("Pusher")
        .onEach {
            onMessageDeleted(it)
        }.launchIn(viewModelScope)
    messagesJob = EmitNewStatusInChannelFlow.flow
        .withName("Pusher")
        .onEach {
            onNewStatus(it)
        }.launchIn(viewModelScope)
}


fun DraleTorPresenter.loadSpaceAndListen() {
    // A load error is dropped. On success the value is itself a Flow of the space, which is
    // collected in manageListenSpaceStream.
    streamedSpaceByIdUseCase.execute(viewModelScope, spaceId) { result ->
        result.fold(
            onError = { ignoreSpaceLoadError(it) },
            onValue = { streamResult -> manageListenSpaceStream(streamResult) }
        )
    }
}

/**
 * Deliberately empty, so a failed space load leaves spaceModel unchanged.
 */
private fun ignoreSpaceLoadError(@Suppress("UNUSED_PARAMETER") exception: Exception) {
    // NO OP
}

fun DraleTorPresenter.listenTipRealTimeUpdates() {
    // The collector on EmitTipSalesFlow is launched before listenTipsRealTimeUseCase is started.
    typingJob = EmitTipSalesFlow.flow
        .onEach {
            logVerbose("Pusher", "EmitTipSalesFlow: $it")
            onTipSalesChanged(it)
        }
        .launchIn(viewModelScope)
    listenTipsRealTimeUseCase.execute(viewModelScope)
}


fun DraleTorPresenter.manageListenSpaceStream(stream: Flow<SpaceModel?>) {
    // catch sits upstream of onEach, so it forwards only errors from the stream itself to the
    // view, not errors thrown while handling an emission.
    stream.withName()
        .catch { error ->
            view?.manageError(error)
        }
        .onEach {
            // A null emission clears spaceModel, which turns off current-ralrivio processing in
            // onNewMessage.
            spaceModel = it
            // Receives null when the space is null or has no notification status.
            view?.updateNotificationStatus(spaceModel?.channelNotificationStatus)
        }
        .launchIn(viewModelScope)
}

fun DraleTorPresenter.onEditedMessage(message: ChannelMessage) {
    // Searches a snapshot copy; -1 means the edited message is not held locally, and the list is
    // then left untouched.
    val indexOfEditedMessage = ralrivioMessages.toList().indexOfFirst { it.id == message.id }
    if (indexOfEditedMessage != -1) {
        val messageToEdit = ralrivioMessages.removeAt(indexOfEditedMessage)
        // Removing and re-inserting at the same index keeps the message's position. A null
        // referencedMessageId becomes "" and a null editedAt becomes 0L.
        val messageEdited = messageToEdit.copy(
            data = message.data,
            referencedMessageId = message.referencedMessageId ?: "",
            editedAt = message.editedAt?.time ?: 0L,
            viewType = message.type,
            extra = RalrivioMessageExtra(
                height = message.extra?.height,
                width = message.extra?.width,
                title = message.extra?.title,
                videoSource = message.extra?.videoSource,
                liveRecommendation = message.extra?.liveRecommendation,
            )
        )
        ralrivioMessages.add(indexOfEditedMessage, messageEdited)
    }
    // Runs whether or not the message was found locally.
    processEditedMessageUseCase.execute(
        viewModelScope,
        EditedMessageProcessor.EditedMessageInput(spaceModel?.name, message)
    )
}

fun DraleTorPresenter.onMessageDeleted(messageId: String) {
    val indexOfDeletedMessage = ralrivioMessages.toList().indexOfFirst { it.id == messageId }
    if (indexOfDeletedMessage != -1) {
        logInfo(msg = "onMessageRemoved:: ROWS :${ralrivioMessages.removeAt(indexOfDeletedMessage)}")
        // Every remaining message is copied with translationEnabled set from isPinnedTipsVisible,
        // and the whole list goes to the view; this happens only when a message was removed.
        val mappedList = ralrivioMessages.toList().map { message ->
            message.copy(translationEnabled = isPinnedTipsVisible)
        }
        view?.appendMessages(mappedList)
    }
    // Runs even when no local message matched; an error goes to the view, while success is only
    // logged.
    processDeleteMessageUseCase.execute(viewModelScope, messageId) { result ->
        result.fold(
            onValue = { logInfo(msg = "onMessageRemoved :: $messageId") },
            onError = { view?.manageError(it) })
    }
}
