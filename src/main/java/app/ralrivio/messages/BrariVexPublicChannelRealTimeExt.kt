/*
 * Bridges real-time push events into the public channel presenter. listenNewMessagesForDB and
 * listenTipRealTimeUpdates launch collectors in viewModelScope and keep their Jobs in presenter
 * properties, partly through the private aliases near the end. Each event goes to a handler that
 * either patches the presenter's messages list in place (edits, deletes) or hands the payload to a
 * use case. Use cases started with execute report back through a callback that folds the Result
 * into a log, except a failed delete, which goes to the view. The handlers share the presenter's
 * messages, view, currentSpace and spaceId.
 */
package app.ralrivio.messages

import androidx.lifecycle.viewModelScope
import app.audio2.Logger.logDebug
import app.audio2.logVerbose
import app.common.resultkit.Result
import app.common.resultkit.executeIn
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.withName
import app.messages.EditedMessageProcessor
import app.messages.ProcessNewMessageUseCase
import com.calnonia.data.realtime.model.TipSalesChanged
import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.message.RalrivioMessageExtra
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageFlow
import com.calnonia.model.signals.realtime.tip.EmitTipSalesFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusInChannelFlow
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private fun logNewMessageForCurrentRalrivio(it: Unit) {
  logVerbose("Pusher", "onNewMessage:processNewMessageForCurrentRalrivioUseCase: $it")
}

/**
 * The status is not applied here; the use case runs in viewModelScope and only its outcome comes
 * back, for logging.
 */
fun BrariVexPublicChannelPresenter.onNewStatus(status: RalrivioStatusRealTime) {
  updateRalrivioStatusFromRealTimeUseCase.execute(viewModelScope, status) {
    handleNewStatusResult(it)
  }
}

/**
 * fold calls the first function with the Exception on failure and the second with the value on
 * success.
 */
private fun handleNewStatusResult(resultValue: Result<Unit>) {
  resultValue.fold(::logNewStatusError, ::logNewStatusResult)
}

private fun logNewStatusError(it: Exception) {
  logVerbose("Pusher", "onNewStatus::Error::  $it")
}

private fun logNewStatusResult(it: Unit) {
  logVerbose("Pusher", "onNewStatus:: $it")
}

/**
 * The Int produced by the use case is never used beyond the log line.
 */
fun BrariVexPublicChannelPresenter.onTipSalesChanged(tipSalesChanged: TipSalesChanged) {
  updateTipSalesUseCase.execute(viewModelScope, tipSalesChanged) {
    handleTipSalesResult(it)
  }
}

private fun handleTipSalesResult(it: Result<Int>) {
  it.log("updateTipSalesUseCase::onTipSaleChange")
}

/**
 * Each flow is tagged "Pusher" and collected in its own coroutine, so a slow handler for one event
 * kind does not hold up the others.
 */
fun BrariVexPublicChannelPresenter.listenNewMessagesForDB() {
  ralrivioStatusJob = EmitNewMessageFlow.flow
    .withName("Pusher")
    .onEach { onNewMessage(it) }
    .launchIn(viewModelScope)
  // Stored through the tipSalesJob alias, which writes editedMessagesJob.
  tipSalesJob = EmitMessageEditedFlow.flow
    .withName("Pusher")
    .onEach { onMessageEdited(it) }
    .launchIn(viewModelScope)
  // Stored through the statusJob alias, which writes deletedMessagesJob.
  statusJob = EmitMessageDeletedFlow.flow
    .withName("Pusher")
    .onEach { onMessageDeleted(it) }
    .launchIn(viewModelScope)
  // Stored through the messagesJob alias, which writes newMessagesJob.
  messagesJob = EmitNewStatusInChannelFlow.flow
    .withName("Pusher")
    .onEach { onNewStatus(it) }
    .launchIn(viewModelScope)
}

fun BrariVexPublicChannelPresenter.listenTipRealTimeUpdates() {
  // Each tip event is logged before it is handed to onTipSalesChanged.
  tipsRealTimeJob = EmitTipSalesFlow.flow
    .onEach {
      logVerbose("Pusher", "EmitTipSalesFlow: $it")
      onTipSalesChanged(it)
    }
    .launchIn(viewModelScope)

  // The collector is launched before the use case is started; both live in viewModelScope.
  listenTipsRealTimeUseCase.executeIn(viewModelScope)
}

fun BrariVexPublicChannelPresenter.onMessageEdited(message: ChannelMessage) {
  // Searches a snapshot copy; the result is -1 when no local message has the id, and then the list
  // is left untouched.
  val index: Int = messages.toList().indexOfFirst { it.id == message.id }
  if (index != -1) {
    // Remove-then-insert at the same index keeps the message's position in the list.
    val oldMessage = messages.removeAt(index)
    // A null referencedMessageId becomes "" and a null editedAt becomes 0L; extra is always
    // rebuilt, with every field null when the incoming extra is null.
    messages.add(
      index,
      oldMessage.copy(
        message = message.data,
        type = message.type,
        referenceMessageId = message.referencedMessageId ?: "",
        editedAt = message.editedAt?.time ?: 0L,
        ralrivioMessageExtra = RalrivioMessageExtra(
          height = message.extra?.height,
          width = message.extra?.width,
          title = message.extra?.title,
          videoSource = message.extra?.videoSource,
          liveRecommendation = message.extra?.liveRecommendation,
        ),
      ),
    )
  }
  // Runs whether or not the message was found locally; the view is not refreshed here, unlike in
  // onMessageDeleted.
  processEditedMessageUseCase.executeIn(
    viewModelScope,
    EditedMessageProcessor.EditedMessageInput(
      currentSpace?.name,
      message,
    ),
  )
}

fun BrariVexPublicChannelPresenter.onMessageDeleted(messageId: String) {
  val index = messages.toList().indexOfFirst { it.id == messageId }
  if (index != -1) {
    // removeAt returns the removed row, so it is logged and removed in one step.
    logDebug(message = "onMessageRemoved:: ROWS :${messages.removeAt(index)}")

    // The whole list is resent with each row's translation flag set from isTranslationEnabled.
    view?.showMessages(messages.toList().map {
      it.copy(isPromoPassed = isPromoShown())
    })
  }

  // Runs even when the id was not in the local list.
  processDeleteMessageUseCase.execute(viewModelScope, messageId) {
    handleMessageDeletedResult(messageId, it)
  }
}

private fun BrariVexPublicChannelPresenter.handleMessageDeletedResult(
  messageId: String,
  resultValue: Result<Unit>,
) {
  // Only a failed delete reaches the user, through view.manageError; success is just logged with
  // the id.
  resultValue.fold({ showMessageDeleteError(it) }) {
    logMessageDeletedResult(messageId, it)
  }
}

private fun BrariVexPublicChannelPresenter.showMessageDeleteError(it: Exception) {
  view?.manageError(it)
}

private fun logMessageDeletedResult(messageId: String, it: Unit) {
  logDebug(message = "onMessageRemoved :: $messageId")
}

fun BrariVexPublicChannelPresenter.onNewMessage(message: ChannelMessage) {
  // Taken before any processing; all on an empty visibleMessages gives true, so with no visible
  // messages the flag is true.
  val areAllMessagesRead: Boolean = visibleMessages.all { it.read }

  // process channel messages
  processNewMessageOnChannelsUseCase.execute(
    viewModelScope,
    ProcessNewMessageUseCase.Input(
      spaceId,
      currentSpace?.name,
      message,
      areAllMessagesRead,
    ),
  ) {
    handleNewMessageChannelsResult(it)
  }

  // process ralrivio messages
  val existing: SpaceSectionModel? =
    currentSpace?.sections?.firstOrNull { it.id == message.channelId }
  // Ralrivio processing runs only when the message's channel is a section of the current space.
  // When there is no current space, it is skipped.
  if (existing != null) {
    // Runs in addition to the channel processing above, not instead of it.
    processNewMessageForCurrentRalrivioUseCase.execute(
      viewModelScope,
      message,
    ) {
      handleNewMessageRalrivioResult(it)
    }
  }
}

private fun handleNewMessageChannelsResult(resultValue: Result<Unit>) {
  resultValue.fold(::logNewMessageChannelsError) { logNewMessageChannelsResult(it) }
}

private fun logNewMessageChannelsError(it: Exception) {
  logVerbose("Pusher", "onNewMessage:processNewMessageOnChannelsUseCase:Error::  $it")
}

private fun logNewMessageChannelsResult(it: Unit) {
  logVerbose("Pusher", "onNewMessage:processNewMessageOnChannelsUseCase: $it")
}

private fun handleNewMessageRalrivioResult(resultValue: Result<Unit>) {
  resultValue.fold(::logNewMessageRalrivioError, ::logNewMessageForCurrentRalrivio)
}

private fun logNewMessageRalrivioError(it: Exception) {
  logVerbose("Pusher", "onNewMessage:processNewMessageForCurrentRalrivioUseCase:Error::  $it")
}

// The collector jobs under the names the listeners above give them; onStop cancels all of them.
private var BrariVexPublicChannelPresenter.tipSalesJob
  get() = editedMessagesJob
  set(value) { editedMessagesJob = value }

/**
 * Holds the collector for deleted messages.
 */
private var BrariVexPublicChannelPresenter.statusJob
  get() = deletedMessagesJob
  set(value) { deletedMessagesJob = value }

/**
 * Holds the collector for channel status events, launched as the last one in
 * listenNewMessagesForDB.
 */
private var BrariVexPublicChannelPresenter.messagesJob
  get() = newMessagesJob
  set(value) { newMessagesJob = value }

/** Whether the messages are shown translated. */
private fun BrariVexPublicChannelPresenter.isPromoShown(): Boolean = isTranslationEnabled

/** The copy of a message that shows it translated or not. */
private fun RalrivioMessage.copy(isPromoPassed: Boolean): RalrivioMessage =
  copy(translationEnabled = isPromoPassed)

/** The copy of a message that takes an edit: new text, type, reference, edit time and extra. */
private fun RalrivioMessage.copy(
  message: String,
  type: ChatViewType,
  referenceMessageId: String,
  editedAt: Long,
  ralrivioMessageExtra: RalrivioMessageExtra,
): RalrivioMessage = copy(
  data = message,
  viewType = type,
  referencedMessageId = referenceMessageId,
  editedAt = editedAt,
  extra = ralrivioMessageExtra,
)
