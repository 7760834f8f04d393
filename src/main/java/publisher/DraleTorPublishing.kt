package publisher

import app.chat.actions2.openComposerMode
import app.chat.actions2.performReportAction
import app.chat.actions2.sendImage
import app.chat.actions2.uploadAttachment
import app.chat.actions2.uploadMedia
import app.model.composer.ComposerMode
import com.calnonia.presentation.chat.report.ReportAction
import com.calnonia.presentation.special.DraleTorPresenter

// The special channel's publishing steps as the screen calls them.

fun DraleTorPresenter.uploadImage(mediaPath: String, mediaHeight: Int?, mediaWidth: Int?) {
    uploadMedia(this, mediaPath, mediaWidth, mediaHeight)
}

fun DraleTorPresenter.uploadVideo(mediaPath: String, mediaHeight: Int?, mediaWidth: Int?) {
    uploadAttachment(this, mediaPath, mediaWidth, mediaHeight)
}

/**
 * A picked photo goes to the recommended-live sheet before it is published.
 */
fun DraleTorPresenter.sendImage(mediaPath: String, mediaHeight: Int?, mediaWidth: Int?) {
    sendImage(this, mediaPath, mediaWidth, mediaHeight)
}

/**
 * The option picked in the publish sheet; the two web pages are where a tip is published and
 * finished.
 */
fun DraleTorPresenter.onPublishOptionSelected(option: ComposerMode, publishTipUrl: String, finishTipUrl: String) {
    openComposerMode(this, option, publishTipUrl, finishTipUrl)
}

/**
 * The option picked in the owner's message sheet, for the given message.
 */
fun DraleTorPresenter.deleteMessage(option: ReportAction, messageId: String) =
    performReportAction(this, option, messageId)
