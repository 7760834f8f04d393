package chatactions

import app.chat.actions.handleMessageOption
import app.chat.actions.handlePublishOption
import app.chat.actions.refreshAndScrollToTip
import app.chat.actions.sendMedia
import app.model.composer.ComposerMode
import com.calnonia.presentation.chat.ChatPresenter
import com.calnonia.presentation.chat.report.ReportAction

/*
 * The chat screen's actions, in terms of the presenter's action functions.
 */

/** Sends a picked image; a size that could not be read goes as null. */
fun ChatPresenter.uploadImage(path: String, height: Int?, width: Int?) = sendMedia(path, width, height)

/** A tip was published from its detail: it is refreshed and scrolled to. */
fun ChatPresenter.onTipPublished(tipId: String) = refreshAndScrollToTip(this, tipId)

/** The tip detail came back; with a tip id the tip is refreshed and scrolled to. */
fun ChatPresenter.onTipDetailResult(tipId: String?) {
    tipId?.let { refreshAndScrollToTip(this, it) }
}

/**
 * Goes to the message the playing audio comes from; selectionName carries the message id. The
 * other values describe the audio and do not move the list.
 */
fun ChatPresenter.goToMessage(
    matchUrl: String?,
    marketUrlName: String?,
    selectionName: String?,
    state: Int,
    weight: Int,
) = handleMessageNavigation(selectionName, spaceId)

fun ChatPresenter.onDeleteOption(action: ReportAction, messageId: String) = handleMessageOption(action, messageId)

fun ChatPresenter.onPublishOption(mode: ComposerMode, publishTipUrl: String, finishTipUrl: String) =
    handlePublishOption(mode, publishTipUrl, finishTipUrl)
