/*
 * Extension functions on ChatPresenter that turn chat UI actions into use-case calls and send each
 * result back to the view. Each public action builds a params object from presenter state
 * (selectedMessageId, selectedMessage, space, spaceId). It then runs the use case on
 * viewModelScope and passes the Result to a private handler, which folds it into an error or a
 * success callback. Edit and delete show loading first and close the view in onFinish, while the
 * publish actions show no loading. Successful replies and media sends clear selectedMessage, so a
 * reply target set by referenceMessage lasts only until one of those sends succeeds.
 */
package app.chat.actions

import androidx.lifecycle.viewModelScope
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.execute
import app.messages.DeleteRemoteMessageForChannelUseCase
import app.messages.publish.EditMessageUseCase
import app.messages.publish.PublishAudioMessageUseCase
import app.messages.publish.PublishImageMessageUseCase
import app.messages.publish.PublishTextMessageUseCase
import app.messages.publish.PublishVideoMessageUseCase
import app.model.composer.ComposerMode
import com.calnonia.model.message.ChannelMessage
import com.calnonia.presentation.chat.ChatPresenter
import com.calnonia.presentation.chat.report.ReportAction

/**
 * Callback for deleteMessage; the message id is captured so the success branch can tell the
 * presenter which message to drop.
 */
private fun ChatPresenter.handleDeleteResult(ralrivioMessageId: String, resultValue: Result<Unit>) {
    // onFinish is where the loading shown at the start of deleteMessage is closed through
    // finishView.
    resultValue.fold(
        onError = { onDeleteError(it) },
        onValue = { onDeleteSuccess(ralrivioMessageId) },
        onFinish = { hideLoading() }
    )
}

private fun ChatPresenter.onDeleteError(error: Exception) {
    view?.showError(error)
}

private fun ChatPresenter.onDeleteSuccess(ralrivioMessageId: String) {
    onMessageDeleted(ralrivioMessageId)
}

private fun ChatPresenter.hideLoading() {
    view?.finishView()
}

/**
 * Looks the message up in the presenter's loaded messages; if no message has that id nothing is
 * shown, and if several match only the first is used.
 */
fun ChatPresenter.startEditMessage(ralrivioMessageId: String) {
    messages.firstOrNull { it.id == ralrivioMessageId }
            ?.let {
                view?.showTipDetails(ralrivioMessageId, it.data)
            }
}

/**
 * Pairs with startEditMessage: the view shows the existing data, and the edited text comes back
 * here.
 */
fun ChatPresenter.updateMessage(ralrivioMessageId: String, text: String) {
    view?.showLoading()

    editMessageUseCase.execute(
        scope = viewModelScope,
        parameters = EditMessageUseCase.EditMessageParams(
            sectionId = selectedMessageId.orEmpty(),
            messageId = ralrivioMessageId,
            text = text,
            localId = space?.name
        )) {
        handleUpdateResult(it)
    }
}

/**
 * onFinish mirrors handleDeleteResult and closes the loading shown in updateMessage.
 */
private fun ChatPresenter.handleUpdateResult(resultValue: Result<ChannelMessage>) {
    resultValue.fold(
        onError = { onUpdateError(it) },
        onValue = { onUpdateSuccess(it) },
        onFinish = { hideLoadingAfterUpdate() }
    )
}

private fun ChatPresenter.onUpdateError(error: Exception) {
    view?.showError(error)
}

private fun ChatPresenter.onUpdateSuccess(message: ChannelMessage) {
    onMessageEdited(message)
}

private fun ChatPresenter.hideLoadingAfterUpdate() {
    view?.finishView()
}

/**
 * Maps a composer mode to a single view call or link; the two URLs are used only by TIP and
 * FINISH_TIP.
 */
fun ChatPresenter.handlePublishOption(
        publishOptions: ComposerMode,
        publishTipUrl: String,
        finishTipUrl: String) {
    // Modes not listed fall into the empty else branch and are ignored.
    when (publishOptions) {
        ComposerMode.POLL -> view?.showTipTime(tipId = selectedMessageId.orEmpty())
        ComposerMode.TIP -> openLink(link = publishTipUrl)
        ComposerMode.CAMERA -> view?.refreshChat()
        ComposerMode.CAMERA_ROLL -> view?.hideRankings()
        ComposerMode.FINISH_TIP -> openLink(link = finishTipUrl)
        ComposerMode.LIVE_TIP -> view?.hideTipDetails()
        else -> {}
    }
}

/**
 * Sends the file at path through the audio publish use case, as a reply when selectedMessage is
 * set.
 */
fun ChatPresenter.uploadAttachment(path: String, caption: String? = null) {
    publishAudioMessageUseCase.execute(
        scope = viewModelScope,
        parameters = PublishAudioMessageUseCase.PublishAudioMessageParams(
            sectionId = selectedMessageId.orEmpty(),
            path = path,
            replyToId = selectedMessage?.id,
            caption = caption,
            threadId = space?.name
        )
    ) {
        handleUploadResult(path, it)
    }
}

/**
 * No onFinish here because uploadAttachment shows no loading; both branches report the same path
 * to the view.
 */
private fun ChatPresenter.handleUploadResult(path: String, resultValue: Result<Unit>) {
    resultValue.fold(
        onError = { onUploadError(path) },
        onValue = { onUploadSuccess(path) }
    )
}

private fun ChatPresenter.onUploadError(path: String) {
    view?.showTipOwner(url = path)
}

private fun ChatPresenter.onUploadSuccess(path: String) {
    view?.showTipId(tipId = path)
    // The selection is cleared only on success, so a failed send keeps the reply target for a
    // retry.
    selectedMessage = null
}

/**
 * Same flow as uploadAttachment but through the image use case, with optional width and height
 * passed on unchanged.
 */
fun ChatPresenter.sendMedia(
    path: String,
    width: Int?,
    height: Int?,
    caption: String? = null
) {
    publishImageUseCase.execute(
        scope = viewModelScope,
        parameters = PublishImageMessageUseCase.PublishImageMessageParams(
            sectionId = selectedMessageId.orEmpty(),
            path = path,
            replyToId = selectedMessage?.id,
            caption = caption,
            width = width,
            height = height,
            threadId = space?.name
        )
    ) {
        handleSendMediaResult(path, it)
    }
}

private fun ChatPresenter.handleSendMediaResult(path: String, resultValue: Result<Unit>) {
    resultValue.fold(
        onError = { onSendMediaError(path) },
        onValue = { onSendMediaSuccess(path) }
    )
}

private fun ChatPresenter.onSendMediaSuccess(path: String) {
    view?.showTipStatus(status = path)
    selectedMessage = null
}

private fun ChatPresenter.onSendMediaError(path: String) {
    view?.showTipLabel(tipLabel = path)
}

/**
 * Unlike the other sends, the section comes from spaceId rather than selectedMessageId, and no
 * reply id is attached.
 */
fun ChatPresenter.sendMessage(text: String) {
    publishTextUseCase.execute(
        scope = viewModelScope,
        parameters = PublishTextMessageUseCase.PublishTextMessageInput(
            sectionId = spaceId,
            text = text,
            clientNonce = space?.name
        )
    ) {
        handleSendMessageResult(text, it)
    }
}

private fun ChatPresenter.handleSendMessageResult(text: String, resultValue: Result<Unit>) {
    resultValue.fold(
        onError = { onSendMessageError(text) },
        onValue = { onSendMessageSuccess() }
    )
}

/**
 * The unsent text is handed back to the view.
 */
private fun ChatPresenter.onSendMessageError(text: String) {
    view?.showSubtitle(subtitle = text)
}

private fun ChatPresenter.onSendMessageSuccess() {
    // selectedMessage is left as it is; only sendReplyMessage and the media sends clear it.
    ralrivioQuery = null
}

/**
 * Sends text with parentId taken from selectedMessage; a null selection gives a null parentId.
 */
fun ChatPresenter.sendReplyMessage(text: String) {
    publishTextUseCase.execute(
        scope = viewModelScope,
        parameters = PublishTextMessageUseCase.PublishTextMessageInput(
            sectionId = selectedMessageId.orEmpty(),
            text = text,
            parentId = selectedMessage?.id,
            clientNonce = space?.name
        )
    ) {
        handleReplyResult(text, it)
    }
}

private fun ChatPresenter.handleReplyResult(text: String, resultValue: Result<Unit>) {
    resultValue.fold(
        onError = { onReplyError(text) },
        onValue = { onReplySuccess() }
    )
}

private fun ChatPresenter.onReplyError(text: String) {
    view?.showSubtitle(subtitle = text)
}

private fun ChatPresenter.onReplySuccess() {
    // Both fields are reset so the next message is sent without the reply target.
    ralrivioQuery = null
    selectedMessage = null
}

/**
 * Same shape as sendMedia, but through the video use case.
 */
fun ChatPresenter.sendAttachment(
    path: String,
    width: Int?,
    height: Int?,
    caption: String? = null
) {
    publishVideoUseCase.execute(
        scope = viewModelScope,
        parameters = PublishVideoMessageUseCase.PublishVideoMessageInput(
            sectionId = selectedMessageId.orEmpty(),
            path = path,
            replyToId = selectedMessage?.id,
            caption = caption,
            width = width,
            height = height,
            fileName = space?.name
        )
    ) {
        handleSendAttachmentResult(path, it)
    }
}

private fun ChatPresenter.handleSendAttachmentResult(path: String, resultValue: Result<Unit>) {
    resultValue.fold(
        onError = { onSendAttachmentError(path) },
        onValue = { onSendAttachmentSuccess(path) }
    )
}

private fun ChatPresenter.onSendAttachmentError(path: String) {
    view?.showInfo(info = path)
}

private fun ChatPresenter.onSendAttachmentSuccess(path: String) {
    view?.showTipPrice(sportType = path)
    selectedMessage = null
}

fun ChatPresenter.referenceMessage(ralrivioMessageId: String) {
    // A miss sets selectedMessage to null, which drops any earlier selection, and the view is not
    // called.
    selectedMessage = messages.firstOrNull { it.id == ralrivioMessageId }
    selectedMessage?.let { view?.showNewMessage(message = it) }
}

/**
 * Dispatches a chosen message action; the tip actions go to refreshMessageTip functions that take
 * the presenter explicitly.
 */
fun ChatPresenter.handleMessageOption(reportOptions: ReportAction, ralrivioMessageId: String) {
    when (reportOptions) {
        ReportAction.DELETE_MESSAGE -> deleteMessage(ralrivioMessageId)
        ReportAction.EDIT_MESSAGE -> startEditMessage(ralrivioMessageId)
        ReportAction.PAUSE_TIP -> refreshMessageTip(this, ralrivioMessageId)
        ReportAction.RESUME_TIP -> refreshMessageTipSecondary(this, ralrivioMessageId)
        ReportAction.REFERENCE_MESSAGE -> referenceMessage(ralrivioMessageId)
    }
}

// Intentionally does nothing.
fun ChatPresenter.noOp() {
}

/**
 * Shows loading before the request; handleDeleteResult closes it when the result arrives.
 */
fun ChatPresenter.deleteMessage(ralrivioMessageId: String) {
    view?.showLoading()
    deleteMessageUseCase.execute(
            scope = viewModelScope,
            parameters = DeleteRemoteMessageForChannelUseCase.DeleteRemoteMessageParams(
                    sectionId = selectedMessageId.orEmpty(),
                    messageId = ralrivioMessageId
            )
    ) {
        handleDeleteResult(ralrivioMessageId, it)
    }
}
