/*
 * Turns the current section's chat room status into the set of view calls that make up the chat
 * screen for that case. The status is worked out from the stored section together with the
 * presenter's admin flag, current user, block flag and whether the space is followed. Each status
 * branch drives only the presenter's nullable view, so with no view attached nothing is shown. The
 * activated and new-member branches also hand the presenter's held messages to the view through a
 * private chat helper.
 */
package app.dratatix

import app.extensions.getChatRoomStatus
import com.calnonia.model.spaces.SpaceSectionChatRoomStatus
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.model.spaces.writeBlocked
import com.calnonia.model.spaces.writeBlockedUntil
import com.calnonia.presentation.brarivex.chat.DrataTixPresenter
import com.calnonia.model.chat_room.messages.ChatRoomListMessage

/**
 * The section is stored first because the status lookup and the writeBlocked and writeBlockedUntil
 * calls below all read it back from the presenter.
 */
fun DrataTixPresenter.updateChatStatus(section: SpaceSectionModel?) {
    this.section = section

    // When the space is null the user counts as not following, so the status is computed with
    // isFollowing set to false.
    when(this.section.getChatRoomStatus(isAdmin = isSpaceAdmin, currentUser = currentUser, isBlockedByUser = isBlockedByUser, isFollowing = space?.followed ?: false)) {
        // An undefined status makes no view calls and leaves the screen as it was.
        SpaceSectionChatRoomStatus.UNDEFINED -> {}
        SpaceSectionChatRoomStatus.RALRIVIO_ROOM_ACTIVATED -> {
            view?.showSectionLoading()
            view?.showSpaceInfo()

            view?.showSectionType(requireSectionType())
            view?.showNoAccess()
        }
        SpaceSectionChatRoomStatus.RALRIVIO_ROOM_DEACTIVATED -> {
            view?.showSpaceInfo()
            view?.showSearch()
        }
        SpaceSectionChatRoomStatus.USER_NOT_FOLLOW_RALRIVIO -> {
            view?.showRetry()
        }
        SpaceSectionChatRoomStatus.USER_JOINED_NOT_VALID_USERNAME -> {
            view?.showEmptyState()

            // The refreshing flag is set here and not cleared in this function, so a repeated call
            // with this status shows the empty state again but skips the options and share sheet.
            if (!isRefreshing()) {
                setRefreshing(true)
                view?.showMoreOptions()
                view?.showShareSheet()
            }
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NON_PREMIUM -> {
            view?.showEmptyState()
            view?.showSpaceInfo()
            view?.showContent()
            view?.showTitle(space?.name ?: "")
            view?.setWriteBlocked(this.section.writeBlocked())
            view?.showBlockedMessage()
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_NEW_MEMBER -> {
            view?.showEmptyState()
            view?.showSpaceInfo()

            view?.showContent()
            // The space name and the section's write-block end time are passed together so the
            // view can show until when writing stays blocked.
            view?.showDate(space?.name ?: "", this.section.writeBlockedUntil())
            view?.setWriteBlocked(this.section.writeBlocked())
            view?.showSectionPicker()
            view?.showChat(chatState)
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_BANNED -> {
            view?.showEmptyState()
            view?.showSpaceInfo()
            view?.showPicker()
            view?.showPremiumPrompt()
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_BLOCKED_SPAM -> {
            view?.showEmptyState()
            view?.showSpaceInfo()
            view?.showLastSeen(this.section.writeBlockedUntil())
            view?.showPremiumPrompt()
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_DEACTIVATED -> {
            view?.showEmptyState()
            view?.showSpaceInfo()
            view?.showChatEmpty()
            // A deactivated room shows the empty chat and turns input off instead of applying the
            // section's write block.
            view?.setInputEnabled(false)
        }
        SpaceSectionChatRoomStatus.USER_JOINED_VALID_USERNAME_RULES_ACCEPTED_ACTIVATED -> {
            view?.showEmptyState()
            view?.showSectionPicker()
            view?.showContent()
            view?.showSpaceInfo()
            view?.showChatEmpty()
            view?.setWriteBlocked(this.section.writeBlocked())
            view?.showChat(chatState)
        }
    }
}

// The chat as it stands: the messages the presenter holds, shown as the room's list.
private val DrataTixPresenter.chatState get() = messages

/**
 * Forwards the given messages unchanged to the view's showMessages.
 */
private fun DrataTixPresenter.DrataTixView.showChat(messages: List<ChatRoomListMessage>) = showMessages(messages)
