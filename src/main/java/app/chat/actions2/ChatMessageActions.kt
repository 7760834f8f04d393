/*
 * Top-level functions operate on a DraleTorPresenter passed as the first argument. They read its
 * sectionId, spaceModel, selectedMessage and ralrivioMessages, and write back selection and
 * mention state. Edit, delete and publish functions build a params object for a use case, run it
 * in the presenter's viewModelScope, and route the Result through a private fold handler to small
 * error and success helpers that call the view. selectedMessage ties the calls together:
 * referenceMessage sets it, the audio, image, video and reply functions read its id as the reply
 * target, and their success helpers or clearSelectedMessage reset it to null.
 * updateRalrivioMentions keeps rankedTipsters, selectedMention and mentionRegex in step with the
 * mentions found in the composer text.
 */
package app.chat.actions2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.chat.TrackChatShortCutClickViewUseCase
import app.audio2.logInfo
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.logResultError
import app.messages.DeleteRemoteMessageForChannelUseCase
import app.messages.publish.EditMessageUseCase
import app.messages.publish.PublishAudioMessageUseCase
import app.messages.publish.PublishImageMessageUseCase
import app.messages.publish.PublishTextMessageUseCase
import app.messages.publish.PublishVideoMessageUseCase
import app.model.composer.ComposerMode
import app.presentation.draletor.onEditedMessage
import app.presentation.draletor.onMessageDeleted
import app.bratalia.refreshPurchasedTipByMessageId
import app.bratalia.refreshTipByMessageId
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.chat.report.ReportAction
import com.calnonia.presentation.special.DraleTorPresenter

// performReportAction enruta la acción de reporte seleccionada al handler específico de mensaje.
fun performReportAction(presenter: DraleTorPresenter, reportOptions: ReportAction, ralrivioMessageId: String) {
    when (reportOptions) {
        ReportAction.DELETE_MESSAGE -> deleteMessage(presenter, ralrivioMessageId)
        ReportAction.EDIT_MESSAGE -> editMessage(presenter, ralrivioMessageId)
        // PAUSE_TIP and RESUME_TIP have no local helper; they go straight to presenter extensions
        // with the same message id.
        ReportAction.PAUSE_TIP -> presenter.refreshTipByMessageId(ralrivioMessageId)
        ReportAction.RESUME_TIP -> presenter.refreshPurchasedTipByMessageId(ralrivioMessageId)
        ReportAction.REFERENCE_MESSAGE -> referenceMessage(presenter, ralrivioMessageId)
    }
}

fun dispose(presenter: DraleTorPresenter) {
}

fun deleteMessage(presenter: DraleTorPresenter, ralrivioMessageId: String) {
    // orquesta el borrado remoto y maneja el resultado con showDeleteError, refreshAfterDelete y hideDeleteLoading.
    presenter.view?.showLoading()
    // A null sectionId becomes an empty string, so the delete request is still built and sent
    // rather than skipped.
    val userMessageId = presenter.sectionId ?: ""
    val requestData = DeleteRemoteMessageForChannelUseCase.DeleteRemoteMessageParams(
        sectionId = userMessageId,
        messageId = ralrivioMessageId
    )
    // execute takes a callback instead of returning the outcome, and onDeleteResult gets the id
    // captured here. The id used to update local state is therefore the one sent in the request.
    presenter.deleteRemoteMessageForChannelUseCase.execute(
        scope = presenter.viewModelScope,
        params = requestData,
        onResult = { resultValue ->
            onDeleteResult(presenter, ralrivioMessageId, resultValue)
        }
    )
}

private fun onDeleteResult(
    presenter: DraleTorPresenter,
    ralrivioMessageId: String,
    resultValue: Result<Unit>
) {
    // The error branch reports through manageError and the value branch removes the message
    // locally. The onFinish branch calls hideDeleteLoading.
    resultValue.fold(
        onError = {
            showDeleteError(presenter, it)

        },
        onValue = {
            refreshAfterDelete(presenter, ralrivioMessageId, it)

        },
        onFinish = {
            hideDeleteLoading(presenter)
        }
    )
}

private fun showDeleteError(presenter: DraleTorPresenter, it: Exception) {
    presenter.view?.manageError(
        error = it
    )
}

/**
 * The Unit result carries nothing; only the captured id is needed to drop the message locally.
 */
private fun refreshAfterDelete(presenter: DraleTorPresenter, ralrivioMessageId: String, it: Unit) {
    presenter.onMessageDeleted(messageId = ralrivioMessageId)
}

/**
 * Closes the screen through the view; with a null view nothing happens.
 */
private fun hideDeleteLoading(presenter: DraleTorPresenter) {
    presenter.view?.closeScreen()
}

fun editMessage(presenter: DraleTorPresenter, ralrivioMessageId: String) {
    // an id that is not in ralrivioMessages shows no dialog and gives no feedback.
    val message = presenter.ralrivioMessages.firstOrNull { it.id == ralrivioMessageId }
    if (message != null) {
        // The dialog shows message.data as its body and the raw message id as its title.
        val formattedMessage = message.data
        presenter.view?.showDialogMessage(
            title = ralrivioMessageId,
            message = formattedMessage
        )
    }
}

fun updateMessageText(presenter: DraleTorPresenter, ralrivioMessageId: String, text: String) {
    // orquesta la edición remota y maneja el resultado con showUpdateError, refreshAfterUpdate y hideUpdateLoading.
    presenter.view?.showLoading()
    val channelId = presenter.sectionId ?: ""
    // spaceModel's name is sent as localId; it is null when spaceModel is null.
    val spaceName = presenter.spaceModel?.name
    val requestData = EditMessageUseCase.EditMessageParams(
        sectionId = channelId,
        messageId = ralrivioMessageId,
        text = text,
        localId = spaceName
    )
    // onUpdateResult gets the ChannelMessage produced by the use case, not the text passed in
    // here. The local copy is updated from that value.
    presenter.editMessageUseCase.execute(
        scope = presenter.viewModelScope,
        params = requestData,
        onResult = { resultValue ->
            onUpdateResult(presenter, resultValue)
        }
    )
}

private fun onUpdateResult(presenter: DraleTorPresenter, resultValue: Result<ChannelMessage>) {
    resultValue.fold(
        onError = {
            showUpdateError(presenter, it)

        },
        onValue = {
            refreshAfterUpdate(presenter, it)

        },
        onFinish = {
            hideUpdateLoading(presenter)
        }
    )
}

private fun showUpdateError(presenter: DraleTorPresenter, it: Exception) {
    presenter.view?.manageError(
        error = it
    )
}

/**
 * The whole edited ChannelMessage is handed on, so any field the use case set reaches
 * onEditedMessage.
 */
private fun refreshAfterUpdate(presenter: DraleTorPresenter, it: ChannelMessage) {
    presenter.onEditedMessage(it)
}

private fun hideUpdateLoading(presenter: DraleTorPresenter) {
    presenter.view?.closeScreen()
}

/**
 * Drops the reply target that submitReport, uploadMedia, postReply and uploadAttachment read as
 * their replyToId or parentId.
 */
fun clearSelectedMessage(presenter: DraleTorPresenter) {
    presenter.selectedMessage = null
}

fun sendImage(presenter: DraleTorPresenter, path: String, width: Int?, height: Int?) {
    // No message is published here. sectionId, path, width and height are forwarded to
    // showDateRange as start date, end date, start year and end year.
    presenter.view?.showDateRange(
        startDate = presenter.sectionId ?: "",
        endDate = path,
        startYear = width,
        endYear = height
    )
}

fun openComposerMode(
    presenter: DraleTorPresenter,
    publishOptions: ComposerMode,
    publishTipUrl: String,
    finishTipUrl: String
) {
    // POLL, CAMERA, CAMERA_ROLL and LIVE_TIP each make one view call. TIP and FINISH_TIP differ
    // only in the base URL. Any other ComposerMode falls into the empty else branch and does
    // nothing.
    when (publishOptions) {
        ComposerMode.POLL -> {
            presenter.view?.showSectionTitle(presenter.sectionId ?: "")
        }
        ComposerMode.TIP -> {
            val channelId = presenter.sectionId ?: ""
            val baseUrl = publishTipUrl
            // buildUpon keeps the base URL's own query and appends channel_id, URL-encoded. For a
            // base ending in ?a=1 and a sectionId of 42, the link ends in ?a=1&channel_id=42. A
            // null sectionId gives an empty channel_id value.
            val uriBuilder = Uri.parse(baseUrl).buildUpon()
            uriBuilder.appendQueryParameter("channel_id", channelId)
            val urlWithQueryParam = uriBuilder.toString()
            presenter.openAutologinLink(urlWithQueryParam)
        }
        ComposerMode.CAMERA -> {
            presenter.view?.hideRankedTipsters()
        }
        ComposerMode.CAMERA_ROLL -> {
            presenter.view?.refreshSpace()
        }
        ComposerMode.FINISH_TIP -> {
            val channelId = presenter.sectionId ?: ""
            val baseUrl = finishTipUrl
            val uriBuilder = Uri.parse(baseUrl).buildUpon()
            uriBuilder.appendQueryParameter("channel_id", channelId)
            val urlWithQueryParam = uriBuilder.toString()
            presenter.openAutologinLink(urlWithQueryParam)
        }
        ComposerMode.LIVE_TIP -> {
            presenter.view?.onRetryClicked()
        }
        else ->{}
    }
}

fun openShortcut(presenter: DraleTorPresenter, publishTipUrl: String) {
    // dispara el tracking del shortcut, abre el autologin del tip y maneja el resultado con onShortcutTracked.
    val params = TrackChatShortCutClickViewUseCase.ShortcutClickParams(
        placement = "space",
        type = "new_tip"
    )
    // The link below is opened without waiting for onResult, so a tracking failure never stops it
    // from opening.
    presenter.trackChatShortCutClickViewUseCase.execute(
        scope = presenter.viewModelScope,
        params = params,
        onResult = { resultValue ->
            onShortcutTracked(resultValue)
        }
    )

    // publishTipUrl is opened as given; unlike the TIP branch of openComposerMode, no channel_id
    // is appended.
    presenter.openAutologinLink(publishTipUrl)
}

private fun onShortcutTracked(it: Result<Unit>) {
    // The result is passed to logResultError, tagged with the use case name, and nothing reaches
    // the view.
    logResultError(it, "trackChatShortCutClickViewUseCase")
}

fun updateRalrivioMentions(presenter: DraleTorPresenter, text: String) {
    // extrae las menciones con regex, limpia las no vigentes y, si detecta una nueva, la carga con onMentionSearchResult.
    presenter.mentionQuery = text
    // each match of URL_PATTERN is treated as a mention; a leading "@" is stripped before
    // comparing it with ralrivio aliases.
    val match = DraleTorPresenter.URL_PATTERN.containsMatchIn(input = text)
    if(match){
        val foundMentions = DraleTorPresenter.URL_PATTERN
            .findAll(input = text)
            .toList()

        // foundMentionsNames is only used for the log line below.
        val foundMentionsNames = foundMentions.map { it.value }
        logInfo("REGXP", "")
        logInfo("REGXP", "")
        logInfo("REGXP", "RESULTS :::> ${foundMentionsNames}")
        logInfo("REGXP", "")

        // Logged before the cleanup so the list can be compared with the CLEANED line.
        val rankedTipstersNames = presenter.rankedTipsters.map { it.name }
        logInfo("REGXP", "PREVIOUS :::> ${rankedTipstersNames}")
        // keeps only the ranked tipsters whose alias still appears in the text as a mention, after
        // stripping the leading "@"; a ralrivio whose mention was deleted from the text is dropped
        // here.
        presenter.rankedTipsters.removeAll { ralrivio ->
            val mentions = foundMentions.map { it.value.removePrefix("@") }
            // The mention list is rebuilt for each ralrivio inside the predicate. The match is
            // exact and case-sensitive, so a mention "@Abc" does not keep alias "abc".
            val isMentioned = mentions.contains(ralrivio.alias)
            !isMentioned
        }

        logInfo("REGXP", "")
        val cleaned = presenter.rankedTipsters.map { it.name }
        logInfo("REGXP", "CLEANED :::> ${cleaned}")
        logInfo("REGXP", "")
        logInfo("REGXP", "")

        if(foundMentions.isNotEmpty()){
            val aliases = presenter.rankedTipsters.map { it.alias }
            // the new mention is the first match, in text order, whose alias has no ranked ralrivio
            // yet; later unresolved matches are searched on a later call, once this one is in
            // rankedTipsters.
            var newMention = foundMentions
                .filter {
                    // Example: for text "hi @a @b", with URL_PATTERN matching both mentions and
                    // ranked aliases a and c, c is removed above and aliases is [a]. The filter
                    // then leaves only @b, which becomes newMention.
                    val alias = it.value.removePrefix("@")
                    val match = aliases.contains(element = alias)
                    !match
                }
                .getOrNull(0)

            if(newMention != null){
                // selectedMention keeps the leading "@". mentionRegex holds the character range of
                // that match in the text, for example 3..4 for "@a" starting at index 3.
                presenter.selectedMention = newMention.value

                presenter.mentionRegex = newMention.range
                val value = presenter.selectedMention
                // The "@" is stripped only for the search parameter, so the alias search gets the
                // bare name.
                val mentionName = value?.removePrefix("@")
                presenter.searchRalrivioByAliasUseCase.execute(
                    scope = presenter.viewModelScope,
                    params = mentionName,
                    onResult = { resultValue ->
                        onMentionSearchResult(presenter, resultValue)
                    }
                )
                // Returning here skips the reset below, so selectedMention and mentionRegex stay
                // set while the search runs and after its result arrives.
                return
            }

        }

        // every mention in the text already has a ranked ralrivio, so only the pending selection is
        // reset; rankedTipsters is kept.
        presenter.mentionRegex = null
        presenter.selectedMention = null

        // showSignIn is called on both paths that leave no pending mention, here and at the end of
        // the function.
        presenter.view?.showSignIn()
        return

    }

    // no match at all: the selection and every ranked ralrivio are dropped, because no mention is
    // left in the text.
    presenter.mentionRegex = null
    presenter.selectedMention = null
    // clear empties the list in place, so any other holder of the same rankedTipsters list sees it
    // empty too.
    presenter.rankedTipsters.clear()

    presenter.view?.showSignIn()
}

/**
 * There is no onFinish branch, so neither outcome changes selectedMention or mentionRegex.
 */
private fun onMentionSearchResult(presenter: DraleTorPresenter, value: Result<List<RankedRalrivio>>) {
    value
        .fold(
            onError = {
                showMentionSearchError(presenter, it)

            },
            onValue = {
                showMentionSearchResults(presenter, it)

            }
        )
}

private fun showMentionSearchError(presenter: DraleTorPresenter, it: Exception) {
    presenter.view?.manageError(
        error = it
    )
}

/**
 * The search results go to the view as given; they are not added to rankedTipsters here.
 */
private fun showMentionSearchResults(presenter: DraleTorPresenter, tipsters: List<RankedRalrivio>) {
    presenter.view?.showRankedTipsters(tipsters)
}

fun submitReport(presenter: DraleTorPresenter, path: String, caption: String? = null) {
    // publica el mensaje de audio y maneja el resultado con onReportResult/onReportSuccess.
    val sectionId = presenter.sectionId ?: ""
    // With no selectedMessage, replyToId is null.
    val referendedMessageId = presenter.selectedMessage?.id
    // spaceModel's name is sent as threadId and is null when spaceModel is null.
    val spaceName = presenter.spaceModel?.name
    val request = PublishAudioMessageUseCase.PublishAudioMessageParams(
        sectionId = sectionId,
        path = path,
        replyToId = referendedMessageId,
        caption = caption,
        threadId = spaceName
    )
    presenter.publishAudioMessageUseCase.execute(
        scope = presenter.viewModelScope,
        params = request,
        onResult = { resultValue ->
            onReportResult(presenter, path, resultValue)
        }
    )
}

/**
 * path is carried into both branches because both helpers pass it to the view.
 */
private fun onReportResult(presenter: DraleTorPresenter, path: String, resultValue: Result<Unit>) {
    resultValue
        .fold(
            onError = {
                showReportError(presenter, path, it)

            },
            onValue = {
                onReportSuccess(presenter, path, it)

            }
        )
}

/**
 * The file path goes to showPinnedTip as its text. selectedMessage is left set, so a later call
 * still reads the same reply target.
 */
private fun showReportError(presenter: DraleTorPresenter, path: String, it: Exception) {
    presenter.view?.showPinnedTip(text = path)
}

private fun onReportSuccess(presenter: DraleTorPresenter, path: String, it: Unit) {
    presenter.view?.openSharedUrl(
        sharedUrl = path
    )
    // The reply target is cleared only after a successful publish, after the view call above.
    presenter.selectedMessage = null
}

fun uploadMedia(presenter: DraleTorPresenter, path: String, width: Int?, height: Int?, caption: String? = null) {
    // publica la imagen y maneja el resultado con onMediaUploadResult/onMediaUploadSuccess.
    val sectionId = presenter.sectionId ?: ""
    // Read when the call is made, so clearing selectedMessage later does not change this request.
    val referenceMessageId = presenter.selectedMessage?.id
    val spaceName = presenter.spaceModel?.name
    // width and height may be null and are passed through unchecked.
    val request = PublishImageMessageUseCase.PublishImageMessageParams(
        sectionId = sectionId,
        path = path,
        replyToId = referenceMessageId,
        caption = caption,
        width = width,
        height = height,
        threadId = spaceName
    )
    presenter.publishImageMessageUseCase.execute(
        scope = presenter.viewModelScope,
        params = request,
        onResult = { resultValue ->
            onMediaUploadResult(presenter, path, resultValue)
        }
    )
}

private fun onMediaUploadResult(presenter: DraleTorPresenter, path: String, resultValue: Result<Unit>) {
    resultValue
        .fold(
            onError = {
                showMediaUploadError(presenter, path, it)

            },
            onValue = {
                onMediaUploadSuccess(presenter, path, it)

            }
        )
}

/**
 * On success the file path is passed to openRalrivio as userId, then the reply target is cleared.
 */
private fun onMediaUploadSuccess(presenter: DraleTorPresenter, path: String, it: Unit) {
    presenter.view?.openRalrivio(
        userId = path
    )
    presenter.selectedMessage = null
}

/**
 * On failure the path goes to openDeepLink as deeplinkUrl, and selectedMessage is kept.
 */
private fun showMediaUploadError(presenter: DraleTorPresenter, path: String, it: Exception) {
    presenter.view?.openDeepLink(
        deeplinkUrl = path
    )
}

fun postMessage(presenter: DraleTorPresenter, text: String) {
    // publica el mensaje principal y delega el resultado al helper onPostResult.
    val channelId = presenter.sectionId ?: ""
    val spaceName = presenter.spaceModel?.name
    // Unlike postReply, no parentId is set and selectedMessage is neither read nor cleared.
    // spaceModel's name is sent as clientNonce.
    val params = PublishTextMessageUseCase.PublishTextMessageInput(
        sectionId = channelId,
        text = text,
        clientNonce = spaceName
    )
    presenter.publishTextUseCase.execute(
        scope = presenter.viewModelScope,
        params = params,
        onResult = { resultValue ->
            onPostResult(presenter, text, resultValue)
        }
    )
}

private fun onPostResult(presenter: DraleTorPresenter, text: String, resultValue: Result<Unit>) {
    resultValue
        .fold(
            onError = {
                showPostError(presenter, text, it)

            },
            onValue = {
                onPostSuccess(presenter, it)

            }
        )
}

/**
 * On failure the message text goes to openSpace as spaceId, and mentionQuery keeps the text set by
 * updateRalrivioMentions.
 */
private fun showPostError(presenter: DraleTorPresenter, text: String, it: Exception) {
    presenter.view?.openSpace(spaceId = text)
}

/**
 * Only mentionQuery is cleared; rankedTipsters, selectedMention and mentionRegex keep their
 * values.
 */
private fun onPostSuccess(presenter: DraleTorPresenter, it: Unit) {
    presenter.mentionQuery = null
}

fun postReply(presenter: DraleTorPresenter, text: String) {
    // publica la respuesta referenciando .id del mensaje seleccionado y delega el resultado al helper onReplyResult.
    val sectionId = presenter.sectionId ?: ""
    val referendedMessageId = presenter.selectedMessage?.id
    val spaceName = presenter.spaceModel?.name
    // parentId is the selected message's id, or null when nothing is selected.
    val params = PublishTextMessageUseCase.PublishTextMessageInput(
        sectionId = sectionId,
        text = text,
        parentId = referendedMessageId,
        clientNonce = spaceName
    )
    presenter.publishTextUseCase.execute(
        scope = presenter.viewModelScope,
        params = params,
        onResult = { resultValue ->
            onReplyResult(presenter, text, resultValue)
        }
    )
}

private fun onReplyResult(presenter: DraleTorPresenter, text: String, resultValue: Result<Unit>) {
    resultValue
        .fold(
            onError = {
                showReplyError(presenter, text, it)

            },
            onValue = {
                onReplySuccess(presenter, it)

            }
        )
}

private fun showReplyError(presenter: DraleTorPresenter, text: String, it: Exception) {
    presenter.view?.openSpace(spaceId = text)
}

/**
 * Clears the mention query and the reply target, so the next publish call goes out with no
 * parentId or replyToId.
 */
private fun onReplySuccess(presenter: DraleTorPresenter, it: Unit) {
    presenter.mentionQuery = null
    presenter.selectedMessage = null
}

fun uploadAttachment(presenter: DraleTorPresenter, path: String, width: Int?, height: Int?, caption: String? = null) {
    // publica el video y maneja el resultado con onAttachmentResult/onAttachmentSuccess.
    val sectionId = presenter.sectionId ?: ""
    val referendedMessageId = presenter.selectedMessage?.id
    val spaceName = presenter.spaceModel?.name
    // spaceModel's name goes in as fileName here, whereas the audio and image requests send it as
    // threadId.
    val request = PublishVideoMessageUseCase.PublishVideoMessageInput(
        sectionId = sectionId,
        path = path,
        replyToId = referendedMessageId,
        caption = caption,
        width = width,
        height = height,
        fileName = spaceName
    )
    presenter.publishVideoMessageUseCase.execute(
        scope = presenter.viewModelScope,
        params = request,
        onResult = { resultValue ->
            onAttachmentResult(presenter, path, resultValue)
        }
    )
}

private fun onAttachmentResult(presenter: DraleTorPresenter, path: String, resultValue: Result<Unit>) {
    resultValue
        .fold(
            onError = {
                showAttachmentError(presenter, path, it)

            },
            onValue = {
                onAttachmentSuccess(presenter, path, it)

            }
        )
}

/**
 * On failure the path is shown through showRalrivioName, and selectedMessage is kept for the next
 * call.
 */
private fun showAttachmentError(presenter: DraleTorPresenter, path: String, it: Exception) {
    presenter.view?.showRalrivioName(name = path)
}

/**
 * On success the path is passed to showTitle, then the reply target is cleared.
 */
private fun onAttachmentSuccess(presenter: DraleTorPresenter, path: String, it: Unit) {
    presenter.view?.showTitle(
        title = path
    )
    presenter.selectedMessage = null
}

fun referenceMessage(presenter: DraleTorPresenter, ralrivioMessageId: String) {
    // resuelve el mensaje seleccionado por .id y pide mostrar su detalle a la vista.
    presenter.selectedMessage = presenter.ralrivioMessages.firstOrNull {
        it.id == ralrivioMessageId
    }
    // An id not found in ralrivioMessages sets selectedMessage to null, which also drops any
    // earlier reply target. No detail is shown in that case.
    if (presenter.selectedMessage != null) {
        presenter.view?.showMessageDetail(message = presenter.selectedMessage!!)
    }
}
