/*
 * Gives the public channel presenter its message actions as extension functions: routing report
 * and publish menu choices, deleting and editing messages, publishing text, image, audio and
 * video, tracking shortcut clicks and following @mentions as the user types. Each remote action
 * builds a params object from the presenter's sectionId, the currentSpace name and pendingMessage,
 * runs a use case on viewModelScope, and folds the result back into view calls. pendingMessage is
 * set by referenceMessage and passed as answerId by the reply publishes; the audio, image, video
 * and text-reply publishes clear it on success. detectRalrivioMention keeps mentionQuery,
 * mentionRegex and the selected tipsters in step with the typed text.
 */
package app.channel.actions

import android.net.Uri
import app.analytics.chat.TrackChatShortCutClickViewUseCase.ShortcutClickParams
import app.audio2.logInfo
import app.common.resultkit.BaseUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.foldResult
import app.common.resultkit.logFailure
import app.messages.DeleteRemoteMessageForChannelUseCase.DeleteRemoteMessageParams
import app.messages.publish.EditMessageUseCase.EditMessageParams
import app.messages.publish.PublishAudioMessageUseCase.PublishAudioMessageParams
import app.messages.publish.PublishImageMessageUseCase.PublishImageMessageParams
import app.messages.publish.PublishTextMessageUseCase.PublishTextMessageInput
import app.messages.publish.PublishVideoMessageUseCase.PublishVideoMessageInput
import app.model.composer.ComposerMode
import app.evrivan.actions.loadMessageTip
import app.evrivan.actions.reloadMessageTip
import app.ralrivio.messages.onMessageDeleted
import app.ralrivio.messages.onMessageEdited
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.presentation.chat.report.ReportAction
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter

/**
 * Sends a report-menu choice to the action for that message id. Of these branches only
 * deleteMessage is written here to call the server; editMessage and referenceMessage only look the
 * message up in the loaded list.
 */
fun BrariVexPublicChannelPresenter.handleReportOption(
    reportOptions: ReportAction,
    ralrivioMessageId: String
) {
    when (reportOptions) {
        ReportAction.DELETE_MESSAGE -> deleteMessage(ralrivioMessageId)
        ReportAction.EDIT_MESSAGE -> editMessage(ralrivioMessageId)
        ReportAction.PAUSE_TIP -> loadMessageTip(ralrivioMessageId)
        ReportAction.RESUME_TIP -> reloadMessageTip(ralrivioMessageId)
        ReportAction.REFERENCE_MESSAGE -> referenceMessage(ralrivioMessageId)
    }
}

/**
 * A no-op action. The doNothingFor function below gives the same no-op to callers that pass the
 * presenter as an argument.
 */
fun BrariVexPublicChannelPresenter.doNothing() {
    // Intentionally left empty.
}

/*todo move it**/
fun BrariVexPublicChannelPresenter.deleteMessage(ralrivioMessageId: String) {
    // The loading state is shown before the request, and the fold's onDone hook dismisses the
    // dialog. On success, onMessageDeleted receives the id that was passed in, not a value from
    // the result.
    view?.showLoading()
    // A null sectionId is sent as an empty string rather than stopping the call.
    deleteRemoteMessageForChannelUseCase.execute(
        scope = viewModelScope,
        input = DeleteRemoteMessageParams(
            idSection = sectionId.orEmpty(),
            idMessage = ralrivioMessageId
        ),
        callback = { result ->
            result.foldResult(
                onFailure = { view?.manageError(it) },
                onSuccess = { onMessageDeleted(ralrivioMessageId) },
                onDone = { view?.dismissDialog() }
            )
        }
    )
}

/*todo move it**/
fun BrariVexPublicChannelPresenter.editMessage(ralrivioMessageId: String) {
    // Nothing is sent here: the message is found by id in the loaded messages and its data goes to
    // the view. If no message matches, nothing happens. The changed text is sent by
    // updateMessageText.
    messages.find { it.id == ralrivioMessageId }?.let { message: RalrivioMessage ->
        view?.showRalrivioName(ralrivioMessageId, message.data)
    }
}

/*todo move it**/
fun BrariVexPublicChannelPresenter.updateMessageText(
    ralrivioMessageId: String,
    text: String
) {
    // Has the same shape as deleteMessage, but onSuccess hands the use case's result value to
    // onMessageEdited. nick is the current space's name, or null when there is no current space.
    view?.showLoading()
    editMessageUseCase.execute(
        scope = viewModelScope,
        input = EditMessageParams(
            teamId = sectionId.orEmpty(),
            body = text,
            messageId = ralrivioMessageId,
            nick = currentSpace?.name
        ),
        callback = { result ->
            result.foldResult(
                onFailure = { view?.manageError(it) },
                onSuccess = { onMessageEdited(it) },
                onDone = { view?.dismissDialog() }
            )
        }
    )
}

fun BrariVexPublicChannelPresenter.clearSelectedMessage() {
    // After this, the next reply publish goes out with a null answerId.
    pendingMessage = null
}

fun BrariVexPublicChannelPresenter.showTipDetailsForPath(
    path: String,
    width: Int?,
    height: Int?
) {
    view?.showTipDetails(
        sectionId = sectionId.orEmpty(),
        path,
        height,
        width
    )
}

/*todo move it**/
fun BrariVexPublicChannelPresenter.trackLiveTipShortcut() {
    // The tracking result is not awaited. A failure is only logged under the use case name, and
    // success does nothing.
    trackChatShortCutClickViewUseCase.execute(
        scope = viewModelScope,
        input = ShortcutClickParams(
            route = "space",
            shortcutName = "live_tip"
        ),
        callback = { logFailure(it, "trackChatShortCutClickViewUseCase") }
    )
    // Runs right after the tracking call is started, whatever that call's outcome.
    view?.hideProgress()
}

fun BrariVexPublicChannelPresenter.handlePublishOption(
    publishOptions: ComposerMode,
    publishTipUrl: String,
    finishTipUrl: String
) {
    // POLL, CAMERA, CAMERA_ROLL and LIVE_TIP map to view calls, TIP and FINISH_TIP open a URL, and
    // any other mode does nothing.
    when (publishOptions) {
        ComposerMode.POLL -> view?.showSummary(sectionId = sectionId.orEmpty())
        ComposerMode.TIP -> {
            // The channel id is added as a query parameter. For example, with sectionId 42 a URL
            // with no query gains ?channel_id=42, and one that already has a query gains
            // &channel_id=42. A null sectionId still adds channel_id with an empty value.
            val uriBuilder = Uri.parse(publishTipUrl).buildUpon()
            uriBuilder?.appendQueryParameter("channel_id", sectionId.orEmpty())
            openUrl(uriBuilder?.toString().orEmpty())
        }
        ComposerMode.CAMERA -> view?.showDialog()
        ComposerMode.CAMERA_ROLL -> view?.showRefresh()
        ComposerMode.FINISH_TIP -> {
            // Builds the URL the same way as the TIP branch, but starts from finishTipUrl.
            val uriBuilder = Uri.parse(finishTipUrl).buildUpon()
            uriBuilder?.appendQueryParameter("channel_id", sectionId.orEmpty())
            openUrl(uriBuilder?.toString().orEmpty())
        }
        ComposerMode.LIVE_TIP -> view?.hideProgress()
        else -> Unit
    }
}

/**
 * Tracks the new_tip shortcut and then opens publishTipUrl as given, without the channel_id
 * parameter that the TIP branch adds. The open does not wait for the tracking result.
 */
fun BrariVexPublicChannelPresenter.trackNewTipAndOpen(publishTipUrl: String) {
    trackChatShortCutClickViewUseCase.execute(
        scope = viewModelScope,
        input = ShortcutClickParams(
            route = "space",
            shortcutName = "new_tip"
        ),
        callback = { logFailure(it, "trackChatShortCutClickViewUseCase") }
    )
    openUrl(publishTipUrl)
}

/*todo move it**/
fun BrariVexPublicChannelPresenter.detectRalrivioMention(text: String) {
    // Stored before any matching, so it follows every text change, including text with no mention.
    mentionInputText = text
    // Regex.matches needs the whole text to fit mentionPattern, while findAll below collects each
    // occurrence. The mentions are only examined when the whole text fits.
    val mentionPatternPreMatches = BrariVexPublicChannelPresenter.mentionPattern.matches(text)
    if (mentionPatternPreMatches) {
        // Each match value keeps its leading "@", which is stripped before it is compared with the
        // tipster aliases.
        val mentionPatternMatches = BrariVexPublicChannelPresenter.mentionPattern.findAll(text).toList()
        logInfo("REGXP", "")
        logInfo("REGXP", "")
        logInfo("REGXP", "RESULTS :::> ${mentionPatternMatches.map { it.value }}")
        logInfo("REGXP", "")
        logInfo("REGXP", "PREVIOUS :::> ${selectedTipsters.map { it.name }}")
        // Drop selected tipsters whose alias is no longer mentioned in the text
        selectedTipsters.removeAll { rankedRalrivio ->
            mentionPatternMatches
                .map { it.value.removePrefix("@") }
                .indexOf(rankedRalrivio.alias) == -1
        }
        logInfo("REGXP", "")
        logInfo("REGXP", "CLEANED :::> ${selectedTipsters.map { it.name }}")
        logInfo("REGXP", "")
        logInfo("REGXP", "")
        // Only the first mention whose alias is not yet selected is searched. Example: with
        // matches "@ann" and "@bob" and ann already selected, "@bob" becomes mentionQuery and
        // "bob" is searched. If every mention is already selected, the run branch resets the query
        // and shows the search.
        if (mentionPatternMatches.any()) {
            mentionPatternMatches
                .filterNot { selectedTipsters.map { rankedRalrivio -> rankedRalrivio.alias }.contains(it.value.removePrefix("@")) }
                .getOrNull(0)
                ?.let {
                    // The match's character range is written through mentionRegex into the
                    // presenter's mentionRange.
                    mentionQuery = it.value
                    mentionRegex = it.range
                    // The query is searched without its "@". Ranked results go to
                    // showRankedTipsters and failures go to manageError.
                    searchRalrivioByAliasUseCase.execute(
                        scope = viewModelScope,
                        input = mentionQuery?.removePrefix("@"),
                        callback = { result ->
                            result.foldResult(
                                onFailure = { view?.manageError(it) },
                                onSuccess = { view?.showRankedTipsters(it) }
                            )
                        }
                    )
                } ?: run {
                mentionRegex = null
                mentionQuery = null
                view?.showSearch()
            }
        } else {
            mentionRegex = null
            mentionQuery = null
            view?.showSearch()
        }
    } else {
        // When the whole text does not fit the pattern, the selected tipsters are cleared too. The
        // two branches above keep the pruned list.
        mentionRegex = null
        mentionQuery = null
        selectedTipsters.clear()
        view?.showSearch()
    }
}

fun BrariVexPublicChannelPresenter.submitReport(path: String, body: String? = null) {
    // Publishes an audio message; submitAudioMessage calls this with no body. path is sent as the
    // message and pendingMessage's id as answerId.
    val input = PublishAudioMessageParams(
        channelId = sectionId.orEmpty(),
        message = path,
        answerId = pendingMessage?.id,
        body = body,
        nick = currentSpace?.name
    )
    // On failure the view is given the path and pendingMessage is kept, so the next publish still
    // answers the same message. On success pendingMessage is cleared.
    publishAudioMessageUseCase.execute(viewModelScope, input) { result ->
        result.foldResult(
            onFailure = { view?.showRalrivioStatus(path) },
            onSuccess = {
                view?.showLabel(path)
                pendingMessage = null
            }
        )
    }
}

/*todo migrate it**/
fun BrariVexPublicChannelPresenter.submitMessageReply(
    path: String,
    width: Int?,
    height: Int?,
    body: String? = null
) {
    // Publishes an image. The private factory maps body to caption and answerId to replyToId.
    // width and height may be null and are passed through as they are.
    val input = PublishImageMessageParams(
        channelId = sectionId.orEmpty(),
        message = path,
        answerId = pendingMessage?.id,
        body = body,
        width = width,
        height = height,
        nick = currentSpace?.name
    )
    // On failure the view is given the path through showStatus; on success the banner is shown and
    // pendingMessage is cleared.
    publishImageMessageUseCase.execute(viewModelScope, input) { result ->
        result.foldResult(
            onFailure = { view?.showStatus(path) },
            onSuccess = {
                view?.showBanner(path)
                pendingMessage = null
            }
        )
    }
}

/*todo migrate it**/
fun BrariVexPublicChannelPresenter.submitTextFeedback(text: String) {
    // Sends no answerId, since the factory defaults it to null, so pendingMessage is neither used
    // nor cleared. Success clears mentionInputText only, and failure hands the text back to the
    // view.
    val input = PublishTextMessageInput(
        channelId = sectionId.orEmpty(),
        text = text,
        nick = currentSpace?.name
    )
    publishTextUseCase.execute(viewModelScope, input) { result ->
        result.foldResult(
            onFailure = { view?.showImage(text) },
            onSuccess = { mentionInputText = null }
        )
    }
}

/*todo migrate it**/
fun BrariVexPublicChannelPresenter.submitTextReply(text: String) {
    // Unlike submitTextFeedback, this reply carries pendingMessage's id as answerId.
    val input = PublishTextMessageInput(
        channelId = sectionId.orEmpty(),
        text = text,
        answerId = pendingMessage?.id,
        nick = currentSpace?.name
    )
    // As with the media publishes, a successful text reply clears the mention input and
    // pendingMessage.
    publishTextUseCase.execute(viewModelScope, input) { result ->
        result.foldResult(
            onFailure = { view?.showImage(text) },
            onSuccess = { mentionInputText = null; pendingMessage = null }
        )
    }
}

/*todo move it**/
fun BrariVexPublicChannelPresenter.submitMediaMessage(
    path: String,
    width: Int?,
    height: Int?,
    body: String? = null
) {
    // The input is built with pendingMessage's id, like the image and audio publishes. Failure
    // shows the notice with the path; success shows the warning and clears pendingMessage.
    val input = PublishVideoMessageInput(
        channelId = sectionId.orEmpty(),
        message = path,
        answerId = pendingMessage?.id,
        body = body,
        width = width,
        height = height,
        nick = currentSpace?.name
    )
    publishVideoMessageUseCase.execute(viewModelScope, input) { result ->
        result.foldResult(
            onFailure = { view?.showNotice(path) },
            onSuccess = {
                view?.showWarning(path)
                pendingMessage = null
            }
        )
    }
}

/*todo move it**/
fun BrariVexPublicChannelPresenter.referenceMessage(ralrivioMessageId: String) {
    // An id that is not in messages sets pendingMessage to null, which drops any earlier reply
    // target. The view is only called when a message is found.
    pendingMessage = messages.find { it.id == ralrivioMessageId }
    pendingMessage?.let {
        view?.showMessage(it)
    }
}

/** The image publish under the name the channel screen uses: width and height come last. */
fun BrariVexPublicChannelPresenter.submitImageMessage(path: String, height: Int?, width: Int?) =
    submitMessageReply(path, width, height)

/** The video publish under the name the channel screen uses: width and height come last. */
fun BrariVexPublicChannelPresenter.submitVideoMessage(path: String, height: Int?, width: Int?) =
    submitMediaMessage(path, width, height)

/** The audio publish under the name the channel screen uses. */
fun BrariVexPublicChannelPresenter.submitAudioMessage(path: String) = submitReport(path)

/** doNothing with the presenter as argument. */
@JvmName("doNothingFor")
fun doNothing(presenter: BrariVexPublicChannelPresenter) = presenter.doNothing()

/** Publish and tip links open through the autologin link, as the presenter opens them. */
private fun BrariVexPublicChannelPresenter.openUrl(url: String) = openAutologinLink(url)

/** logFailure with the result as argument. */
private fun logFailure(result: Result<*>, name: String) = result.logFailure(name)

/** execute with the params named input and the result block named callback. */
private fun <T, P> BaseUseCase<T, P>.execute(
    scope: CoroutineScope = applicationScope,
    input: P,
    callback: (Result<T>) -> Unit = { },
) = invoke(scope, input, callback)

// The fields of the presenter under the names these actions use.
/** The message a publish answers, or the one being referenced. */
private var BrariVexPublicChannelPresenter.pendingMessage
    get() = selectedMessage
    set(value) { selectedMessage = value }

/**
 * Returns the presenter's mentionedTipsters itself, so the removeAll and clear calls in
 * detectRalrivioMention change the presenter's own list.
 */
private val BrariVexPublicChannelPresenter.selectedTipsters
    get() = mentionedTipsters

/** The range of the mention being typed. */
private var BrariVexPublicChannelPresenter.mentionRegex
    get() = mentionRange
    set(value) { mentionRange = value }

// The params of the publish and tracking use cases, built from the names these actions give them.
private fun DeleteRemoteMessageParams(idSection: String, idMessage: String) =
    app.messages.DeleteRemoteMessageForChannelUseCase.DeleteRemoteMessageParams(idSection, idMessage)

/** nick is the name the stored copy of the edited message carries. */
private fun EditMessageParams(teamId: String, body: String, messageId: String, nick: String?) =
    app.messages.publish.EditMessageUseCase.EditMessageParams(teamId, messageId, body, nick)

/**
 * Both tracking calls in this file pass route "space" and differ only in shortcutName ("live_tip"
 * or "new_tip").
 */
private fun ShortcutClickParams(route: String, shortcutName: String) =
    app.analytics.chat.TrackChatShortCutClickViewUseCase.ShortcutClickParams(route, shortcutName)

/** body is the caption, answerId the message answered and nick the stored author name. */
private fun PublishAudioMessageParams(
    channelId: String,
    message: String,
    answerId: String?,
    body: String?,
    nick: String?
) = app.messages.publish.PublishAudioMessageUseCase.PublishAudioMessageParams(
    channelId, message, body, answerId, nick
)

private fun PublishImageMessageParams(
    channelId: String,
    message: String,
    answerId: String?,
    body: String?,
    width: Int?,
    height: Int?,
    nick: String?
) = app.messages.publish.PublishImageMessageUseCase.PublishImageMessageParams(
    sectionId = channelId,
    path = message,
    caption = body,
    replyToId = answerId,
    width = width,
    height = height,
    threadId = nick
)

private fun PublishTextMessageInput(channelId: String, text: String, answerId: String? = null, nick: String?) =
    app.messages.publish.PublishTextMessageUseCase.PublishTextMessageInput(channelId, text, answerId, nick)

/** A video is published on its own: answerId is not sent, as the video message takes no reply. */
private fun PublishVideoMessageInput(
    channelId: String,
    message: String,
    @Suppress("UNUSED_PARAMETER") answerId: String?,
    body: String?,
    width: Int?,
    height: Int?,
    nick: String?
) = app.messages.publish.PublishVideoMessageUseCase.PublishVideoMessageInput(
    sectionId = channelId,
    path = message,
    caption = body,
    width = width,
    height = height,
    fileName = nick
)
