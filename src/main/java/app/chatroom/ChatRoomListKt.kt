/*
 * Builds the chat room message list and routes taps on its rows. setupMessageList creates the
 * layout manager, hands the adapter four callbacks, adds first-row and last-row spacing, and
 * attaches a scroll listener that toggles the fab and asks the view model for more messages once
 * the top row is fully in view. Each callback goes through a private handler to a helper that
 * opens an image, starts a reply or opens a member screen. scrollToLatestMessage posts a scroll to
 * the last row, which runs only while the view is still bound.
 */
package app.chatroom

import androidx.recyclerview.widget.RecyclerView
import app.chatroom.adapter.ChatRoomMessageAdapter as ChatRoomListAdapter
import app.extensions.setupRefresh
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.TopSpacingDecoration
import app.ui.binding.ChatRoomBinding
import com.calnonia.R
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import com.calnonia.model.chat_room.messages.ChatRoomMessageType
import com.calnonia.presentation.chat_room.ChatRoomFragment
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import com.calnonia.view.WrappedLinearLayoutManager
import kotlin.math.max

/**
 * Sets up the full message list RecyclerView including layout manager,
 * adapter, item decorations, scroll listener, and pull-to-refresh.
 */
fun ChatRoomFragment.setupMessageList() {
    val linearManager = WrappedLinearLayoutManager(context)
    // Items are laid out from the bottom, so a short conversation sits next to the input area
    // rather than at the top.
    linearManager.stackFromEnd = true
    (binding as ChatRoomBinding).messagesList.layoutManager = linearManager

    val messages = ArrayList<ChatRoomListMessage>()
    // The adapter starts with an empty list; each lambda passes the fragment along with the tapped
    // message, ids or member to a private handler below.
    adapter = ChatRoomListAdapter(
        messages,
        { message -> handleMessageClick(this, message) },
        { message -> handleMessageReply(this, message) },
        { msgId, refId -> handleMessageReference(this, msgId, refId) },
        { member -> handleMemberClick(this, member) },
    )
    (binding as ChatRoomBinding).messagesList.adapter = adapter

    // Top spacing
    val topSpacing = resources.getDimension(R.dimen.list_item_spacing_vertical).toInt()
    val topDecoration = TopSpacingDecoration(
        topSpacing,
        object : ConditionalItemDecoration.OffsetRule {
            // Only the first row gets the extra top offset.
            override fun matches(position: Int) = position == 0
        },
    )
    (binding as ChatRoomBinding).messagesList.addItemDecoration(topDecoration)

    // Bottom spacing
    val bottomSpacing = resources.getDimension(R.dimen.chat_room_list_item_bottom_spacing).toInt()
    val bottomDecoration = BottomSpacingDecoration(
        bottomSpacing,
        object : ConditionalItemDecoration.OffsetRule {
            // The last position is read from the adapter at the time of each check, so as rows are
            // added the extra bottom offset moves to whichever row is last.
            override fun matches(position: Int) =
                position == this@setupMessageList.adapter.dataSet.size - 1
        },
    )
    (binding as ChatRoomBinding).messagesList.addItemDecoration(bottomDecoration)

    // Scroll listener — toggles the fab and loads more messages
    val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(v: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(v, dx, dy)
            val fragment = this@setupMessageList
            // Despite its name this is the last index; with 20 items it is 19.
            val messagesSize = linearManager.itemCount - 1
            val lastCompletelyVisiblePosition = linearManager.findLastCompletelyVisibleItemPosition()
            val firstVisiblePosition = linearManager.findFirstVisibleItemPosition()
            // With 20 items, the fab shows while neither the first visible row nor the last fully
            // visible row is row 19; once row 19 is fully visible it hides.
            if (firstVisiblePosition < messagesSize && lastCompletelyVisiblePosition < messagesSize) {
                (fragment.binding as ChatRoomBinding).fab.show()
            } else {
                (fragment.binding as ChatRoomBinding).fab.hide()
            }
            // Loading more needs row 0 fully visible, a non-empty data set and the newest row not
            // fully visible; with 20 items all on screen, row 19 is fully visible, so no load is
            // asked for.
            if (linearManager.findFirstCompletelyVisibleItemPosition() == 0 && fragment.adapter.dataSet.size > 0 && lastCompletelyVisiblePosition < messagesSize) {
                fragment.viewModel.loadMoreMessages()
            }
        }
    }
    (binding as ChatRoomBinding).messagesList.addOnScrollListener(onScrollListener)

    // Pull-to-refresh
    setupRefresh(
        (binding as ChatRoomBinding).swipeRefresh,
        this,
    )
    (binding as ChatRoomBinding).swipeRefresh.isEnabled = false
}

// ──────────────────────────────────────────────
// Click handlers
// ──────────────────────────────────────────────

private fun handleMessageClick(fragment: ChatRoomFragment, message: ChatRoomListMessage) {
    openImageMessage(fragment, message)
}

private fun handleMessageReply(fragment: ChatRoomFragment, message: ChatRoomListMessage) {
    sendMessageReply(fragment, message)
}

private fun handleMessageReference(fragment: ChatRoomFragment, msgId: String?, refId: String?) {
    onMessageReferenceClick(fragment, msgId, refId)
}

private fun handleMemberClick(fragment: ChatRoomFragment, member: ChatRoomMember?) {
    openMemberProfile(fragment, member)
}

// ──────────────────────────────────────────────
// Message interaction handlers
// ──────────────────────────────────────────────

private fun openImageMessage(fragment: ChatRoomFragment, message: ChatRoomListMessage) {
    // Only IMAGE and IMAGE_WRITER messages open the image detail screen with the message data;
    // taps on any other type are ignored.
    when (message.message.type) {
        ChatRoomMessageType.IMAGE, ChatRoomMessageType.IMAGE_WRITER -> {
            fragment.navigator.openImageDetail(fragment.requireActivity(), message.message.data)
        }
        else -> Unit
    }
}

private fun sendMessageReply(fragment: ChatRoomFragment, message: ChatRoomListMessage) {
    fragment.viewModel.replyToMessage(message)
}

/**
 * Opens the space ralrivio screen of the given member, if any.
 */
private fun openMemberProfile(fragment: ChatRoomFragment, member: ChatRoomMember?) {
    // A null member is ignored; otherwise the member's id is passed on for navigation.
    member?.let { m ->
        fragment.navigator.navigateToBrariVexWithIntent(fragment.requireContext(), m.id)
    }
}

/**
 * Called when a message that references another message is clicked.
 * Currently does nothing.
 */
private fun onMessageReferenceClick(fragment: ChatRoomFragment, msgId: String?, refId: String?) {}

// ──────────────────────────────────────────────
// Scroll helpers
// ──────────────────────────────────────────────

/**
 * Posts a runnable that scrolls the message list to its last item.
 */
fun ChatRoomFragment.scrollToLatestMessage() {
    // Posting defers the scroll until the list's queued work has run; without a binding nothing is
    // posted.
    bindingOrNull?.let {
        scrollRunnable = Runnable { scrollToLastItem(this) }
        (binding as ChatRoomBinding).messagesList.post(scrollRunnable)
    }
}

/**
 * Scrolls the message list to its last item while the view is still bound.
 */
private fun scrollToLastItem(fragment: ChatRoomFragment) {
    // The binding is checked again because the posted runnable can run after the view is gone; an
    // empty adapter gives -1, which is clamped to position 0.
    fragment.bindingOrNull?.let {
        (fragment.binding as ChatRoomBinding).messagesList.scrollToPosition(max(0, fragment.adapter.itemCount - 1))
    }
}
