/*
 * Sends text and image messages to the presenter's chat room section after checking the user's
 * chat room status and the section's write block. Three blocked statuses log a failure cause and
 * stop, and a write-blocked section stops non-admins without logging. Otherwise a publish use case
 * runs in viewModelScope and its Result is folded the same way for both kinds. Spam errors show
 * when the block ends, other errors show the exception, and success resets the presenter.
 */
package app.dratatix

import androidx.lifecycle.viewModelScope
import app.chat.messages.PublishChatRoomImageMessageUseCase
import app.chat.messages.PublishChatRoomTextMessageUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.extensions.getChatRoomStatus
import com.calnonia.data.base.api.exception.SpammingChatBootException
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.model.spaces.SpaceSectionChatRoomStatus
import com.calnonia.model.spaces.writeBlocked
import com.calnonia.presentation.brarivex.chat.DrataTixPresenter

fun DrataTixPresenter.sendMedia(newPath: String, width: Int?, height: Int?) {
    // The status depends on admin rights, the current user, whether the user is blocked and
    // whether the space is followed. A missing space counts as not followed.
    val spaceSectionChatRoomStatus = section.getChatRoomStatus(
        isSpaceAdmin,
        currentUser,
        isBlockedByUser,
        space?.followed ?: false
    )

    if (spaceSectionChatRoomStatus == SpaceSectionChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME) {
        // With no valid username, the code turns on refreshing and shows the share sheet in
        // addition to logging.
        setRefreshing(true)
        view?.showShareSheet()
        logMessageFailed(cause = "no_username")
        return
    }
    if (spaceSectionChatRoomStatus == SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM) {
        logMessageFailed(cause = "not_premium")
        return
    }
    if (spaceSectionChatRoomStatus == SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER) {
        logMessageFailed(cause = "new_follow")
        return
    }

    // This check comes after the status cases, so a blocked status logs its cause even in a
    // write-blocked section. Admins may still post.
    if (section.writeBlocked() && isSpaceAdmin.not()) return

    val params = PublishChatRoomImageMessageUseCase.PublishImageMessageParams(
        sectionId = sectionId ?: "",
        path = newPath,
        caption = null,
        width = width,
        height = height,
    )

    // The callback gets the presenter as this, and the private handlers take it as an explicit
    // parameter.
    insertImageUseCase.execute(scope = viewModelScope, params = params) { result -> handleMediaResult(this, result) }
}

private fun handleMediaResult(presenter: DrataTixPresenter, result: Result<ChatRoomMessage>) {
    result.fold({ error -> handleMediaError(presenter, error) }, { handleMediaSuccess(presenter, it) })
}

private fun handleMediaError(presenter: DrataTixPresenter, error: Exception) {
    // A spam rejection shows the block's end date and logs the cause "spam" instead of showing the
    // exception.
    if (error is SpammingChatBootException) {
        presenter.view?.showLastSeen(error.getBlockedUntilDate())
        presenter.logMessageFailed("spam")
    } else {
        presenter.view?.showException(error)
    }
}

private fun handleMediaSuccess(presenter: DrataTixPresenter, message: ChatRoomMessage) {
    // Success only resets the presenter; the returned message is not used.
    presenter.reset()
}

fun DrataTixPresenter.sendText(text: String) {
    val spaceSectionChatRoomStatus = section.getChatRoomStatus(
        isSpaceAdmin,
        currentUser,
        isBlockedByUser,
        space?.followed ?: false
    )

    when (spaceSectionChatRoomStatus) {
        SpaceSectionChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME -> {
            setRefreshing(true)
            view?.showShareSheet()
            // Text sends also log the message text, while sendMedia logs only the cause.
            logMessageFailed(cause = "no_username", message = text)
            return
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM -> {
            logMessageFailed(cause = "not_premium", text)
            return
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER -> {
            logMessageFailed(cause = "new_follow", text)
            return
        }
        else -> Unit
    }

    if (section.writeBlocked() && isSpaceAdmin.not()) return

    val params = PublishChatRoomTextMessageUseCase.PublishTextMessageParams(
        sectionId = sectionId ?: "",
        text = text
    )

    publishTextUseCase.execute(viewModelScope, params) { result -> handleTextResult(this, result) }
}

private fun handleTextResult(presenter: DrataTixPresenter, result: Result<ChatRoomMessage>) {
    result.fold({ error -> handleTextError(presenter, error) }, { handleTextSuccess(presenter, it) })
}

private fun handleTextError(presenter: DrataTixPresenter, error: Exception) {
    if (error is SpammingChatBootException) {
        presenter.view?.showLastSeen(error.getBlockedUntilDate())
        presenter.logMessageFailed(cause = "spam")
    } else {
        presenter.view?.showException(error)
    }
}

private fun handleTextSuccess(presenter: DrataTixPresenter, message: ChatRoomMessage) {
    presenter.reset()
}
