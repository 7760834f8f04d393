/*
 * Sets up the chat message RecyclerView and the mention list for ChatFragment. setupChatList
 * builds a ChatMessagesAdapter whose callbacks go to the view model or to the helper functions
 * below. It adds spacing and sticky-header decorations and a scroll listener that shows or hides
 * the add button, marks messages read and loads older messages at the top. Any change to pending
 * media is followed by a posted scroll to the last item. A failed upload is removed, sent again
 * with its measured size and added back as uploading.
 */
package app.chat.publisher

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.recyclerview.widget.RecyclerView
import app.chat.actions.dismissTip
import app.chat.actions.handleTipAction
import app.chat.actions.logPollViewed
import app.chat.actions.logTipViewed
import app.chat.actions.noOp
import app.chat.actions.notifyTipFinished
import app.chat.actions.sendAttachment
import app.chat.actions.sendMedia
import app.chat.actions.uploadAttachment
import app.extensions.setupRefresh
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.TopSpacingDecoration
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.presentation.chat.ChatFragment
import com.calnonia.presentation.chat.adapter.ChatMessagesAdapter
import chat.adapter.StickyHeaderDecoration
import com.calnonia.view.WrappedLinearLayoutManager
import coroutines.MainDispatchers
import kotlin.math.max
import ui.ralrivio.ranking.RankedRalrivioAdapter

/**
 * Chat message list adapter setup.
 */

internal fun ChatFragment.headerPredicate(): (Int) -> Boolean {
    // The lambda reads the recycler's current adapter on each call, so it follows the message list
    // as it changes.
    return { position -> isHeaderAtPosition(this, position) }
}

internal fun ChatFragment.setupChatList() {
    // stackFromEnd fills the list from the bottom, so the newest messages sit at the bottom even
    // when few are loaded.
    val messagesLayoutManager = WrappedLinearLayoutManager(context).apply { stackFromEnd = true }
    binding.recycler.layoutManager = messagesLayoutManager
    adapter = ChatMessagesAdapter(
        mutableListOf(),
        viewLifecycleOwner.lifecycle,
        MainDispatchers,
        onMessageClick = { openMediaMessage(it) },
        onTipButtonClicked = { bundle, action, isInDetail ->
            viewModel.handleTipAction(null, bundle, action, isInDetail)
        },
        onMessageTipButtonClicked = { message, tipBundle, action, isInDetail ->
            viewModel.handleTipAction(message, tipBundle, action, isInDetail)
        },
        onMessageRetry = viewModel::notifyTipFinished,
        onMediaRetry = { retryFailedUpload(it) },
        onMessageErrorClick = { showMessageError(it) },
        audioPlayer = customAudioPlayer,
        onMessageEdited = { editMessage(it) },
        onMessageReferenced = { messageId, messageIdToRef -> replyToMessage(messageId, messageIdToRef) },
        onTipHeaderSeen = { tipId, isTipInLiveChat ->
            viewModel.logTipViewed(tipId, isTipInLiveChat)
        },
        onPollHeaderSeen = { messageId, tipId ->
            viewModel.logPollViewed(messageId, tipId)
        },
        onTipDismissed = { bundle ->
            viewModel.dismissTip(bundle.tip.id)
        },
        onPollVoted = { poll, answer, voteResult ->
            viewModel.votePoll(poll, answer, voteResult)
        },
        onClickLiveVideoMessageListener = { message: RalrivioMessage ->
            viewModel.onVideoReproduced(message.id, message.sectionId, "live_video")
        },
        onTipActionClicked = { tip ->
            viewModel.onTipActionClicked(tip)
        },
        onTipLikeClicked = { tip ->
            viewModel.onTipLiked(tip)
        },
        onTipDeleteClicked = { tip ->
            viewModel.onDeleteTip(tip)
        },
        onTipFollowClicked = { tip ->
            viewModel.onFollowRalrivio(tip)
        },
        onLinkClick = { ralrivioMessage, caption ->
            viewModel.onLinkClick(caption)
        },
        onPlanClicked = { tip, plan ->
            viewModel.onPremiumPlanClicked(tip, plan)
        },
        onTipExpanded = {
        },
        onSpaceHeaderClicked = {
        },
    )
    this@setupChatList.binding.recycler.adapter = this@setupChatList.adapter
    binding.recycler.run {
        // Top spacing applies only to position 0, the oldest loaded row.
        addItemDecoration(
            TopSpacingDecoration(
                topSpacingSize = this@setupChatList.resources.getDimension(R.dimen.margin_8_5dp).toInt(),
                ConditionalItemDecoration.OffsetRule { position -> position == 0 }
            )
        )
        // The rule reads messages.size on every offset query, so the spacing moves to the new last
        // row when a message is added. With an empty list it compares against -1 and matches no
        // row.
        addItemDecoration(
            BottomSpacingDecoration(
                bottomSpacingSize = this@setupChatList.resources.getDimension(R.dimen.margin_17dp).toInt(),
                ConditionalItemDecoration.OffsetRule { position ->
                    position == this@setupChatList.adapter.messages.size - 1
                }
            )
        )
        addItemDecoration(
            StickyHeaderDecoration(
                binding.recycler,
                true,
                isHeaderAtPosition = headerPredicate()
            )
        )

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // The add button is hidden while the last row is off screen. For example, with 50
                // items and rows 30 to 45 visible, both 30 and 45 are below 49. On an empty list
                // both positions are -1, and -1 < -1 is false, so the else branch runs.
                val totalItems = messagesLayoutManager.itemCount
                val lastVisibleItem = messagesLayoutManager.findLastVisibleItemPosition()
                val unreadVisibleItem = messagesLayoutManager.findFirstVisibleItemPosition()
                if (unreadVisibleItem < totalItems - 1 && lastVisibleItem < totalItems - 1) {
                    binding.addButton.hide()
                } else if (!viewModel.isLoadingMore) {
                    showSendButton()
                    binding.addButton.show()
                    viewModel.markMessagesAsRead()
                }

                // Older messages load only when row 0 is fully visible and the last row is not. A
                // list short enough to show both ends never starts a load.
                if (messagesLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    && this@setupChatList.adapter.messages.size > 0 && lastVisibleItem < totalItems - 1
                ) {
                    viewModel.loadMessages()
                }
            }
        })
    }

    // The swipe layout is disabled right after setup, so older messages come from the scroll
    // listener and not from a pull gesture.
    binding.swipeRefresh.let {
        it.setupRefresh(this@setupChatList)
        it.isEnabled = false
    }

    // Mention suggestions use their own adapter in replyList, also stacked from the end. Picking
    // one goes to onMentionSelected.
    this.chatMentionsAdapter = RankedRalrivioAdapter(mutableListOf()) {
        viewModel.onMentionSelected(it)
    }
    binding.replyList.run {
        layoutManager = WrappedLinearLayoutManager(this@setupChatList.context).apply {
            stackFromEnd = true
        }
        adapter = this@setupChatList.chatMentionsAdapter
    }
}

/**
 * getOrNull treats out-of-range positions as non-headers. The cast relies on the adapter set in
 * setupChatList.
 */
private fun isHeaderAtPosition(fragment: ChatFragment, position: Int) =
    (fragment.binding.recycler.adapter as ChatMessagesAdapter).messages.getOrNull(position)?.viewType == ChatViewType.HEADER

fun ChatFragment.showMessageError(ralrivioMessage: RalrivioMessage) {
    snackbarCenter.showText(view, getString(R.string.error_message))
    viewModel.noOp()
    adapter.removeMessage(ralrivioMessage.data, ralrivioMessage.viewType)
}

/**
 * Only image and video messages open a detail screen. Videos are logged with the gallery_video
 * source before navigation, and other types are ignored.
 */
fun ChatFragment.openMediaMessage(ralrivioMessage: RalrivioMessage) {
    when (ralrivioMessage.type) {
        ChatViewType.IMAGE -> navigator
            .openImageDetail(requireActivity(), ralrivioMessage.data)
        ChatViewType.VIDEO -> {
            viewModel.onVideoReproduced(ralrivioMessage.id, ralrivioMessage.sectionId, "gallery_video")
            navigator.openVideoDetail(requireContext(), ralrivioMessage.data)
        }
        else -> {
            // do nothing
        }
    }
}

fun ChatFragment.editMessage(ralrivioMessage: RalrivioMessage) {
    viewModel.onMessageClicked(ralrivioMessage)
}

fun ChatFragment.replyToMessage(messageId: String, messageIdToRef: String) {
    viewModel.onMessageReferenced(messageId, messageIdToRef)
}

/**
 * The failed row is removed first. The upload is then sent again, and a new row of the matching
 * uploading type is added, which also scrolls to the latest item.
 */
fun ChatFragment.retryFailedUpload(message: RalrivioMessage) {
    val data = message.data
    adapter.removeMessage(data, message.viewType)
    when (message.viewType) {
        ChatViewType.UPLOADING_VIDEO_FAILED -> {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(data)
            // Height and width come from the video file's metadata and are null when a key is
            // missing.
            val height =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            val width =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            viewModel.sendAttachment(data, height, width)
            addPendingMediaItem(data, ChatViewType.UPLOADING_VIDEO)
        }
        ChatViewType.UPLOADING_AUDIO_FAILED -> {
            viewModel.uploadAttachment(data)
            addPendingMediaItem(data, ChatViewType.UPLOADING_AUDIO)
        }
        ChatViewType.UPLOADING_IMAGE_FAILED -> {
            // decodeFile returns null for a file it can't decode, and then sendMedia gets null
            // dimensions. The bitmap is recycled after its size is read.
            val bitmap = BitmapFactory.decodeFile(data)
            viewModel.sendMedia(data, bitmap?.height, bitmap?.width)
            addPendingMediaItem(data, ChatViewType.UPLOADING_IMAGE)
            bitmap?.recycle()
        }
        else -> {
            // No default
        }
    }
}

/**
 * The scroll is posted so it runs after the current adapter update returns. The runnable is kept
 * in scrollToTopRunnable.
 */
internal fun ChatFragment.scrollToLatest() {
    if (bindingOrNull != null) {
        scrollToTopRunnable = Runnable { scrollToLatestNow() }
        binding.recycler.post(scrollToTopRunnable)
    }
}

/**
 * The binding is checked again because the view may be gone by the time the posted runnable runs.
 * max maps an empty adapter to position 0 instead of -1.
 */
private fun ChatFragment.scrollToLatestNow() {
    if (bindingOrNull != null) {
        binding.recycler.scrollToPosition(max(0, adapter.itemCount - 1))
    }
}

internal fun ChatFragment.replacePendingMediaItem(path: String, viewType: ChatViewType) {
    adapter.markMessageFailed(path, viewType)
    scrollToLatest()
}

fun ChatFragment.addPendingMediaItem(path: String, viewType: ChatViewType) {
    adapter.addMessage(path, viewType)
    scrollToLatest()
}
