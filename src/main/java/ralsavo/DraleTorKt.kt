/*
 * Extension functions on DraleTorFragment that wire up and drive its chat screen. setupChatList
 * builds the message RecyclerView: a bottom-anchored layout manager, a ChatMessagesAdapter whose
 * callbacks go to the view model, BrataLia, the navigator or local helpers, spacing and header
 * decorations, and a scroll listener that toggles the FAB, reports reaching the bottom and loads
 * older messages at the top. It also sets up the mention list. The remaining helpers change rows
 * in the shared adapter and then call scrollToBottom, which posts the scroll to the list and
 * checks that the binding still exists, both before posting and when the scroll runs.
 */
package ralsavo

import app.chat.actions2.dispose
import app.chat.actions2.uploadAudio
import app.chat.actions2.uploadMedia
import app.chat.actions2.uploadVideo
import app.extensions.setupRefresh
import app.poll.vote.submitPollVote
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.TopSpacingDecoration
import app.bratalia.BrataLia
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.recyclerview.widget.RecyclerView
import chat.adapter.ChatAdapter as ChatMessagesAdapter
import chat.adapter.StickyHeaderDecoration as ChatRoomComponentBuilder
import com.calnonia.presentation.chat.adapter.messages
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.tip.Tip
import com.calnonia.presentation.special.DraleTorFragment
import com.calnonia.view.WrappedLinearLayoutManager
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import tips.onTipSelected
import kg.openPoll
import kg.setTipFollowed
import kg.trackVideoView
import kotlin.math.max
import ui.ralrivio.ranking.RankedRalrivioAdapter

fun DraleTorFragment.setupChatList() {

    // stackFromEnd anchors content to the bottom, so a short conversation sits above the input
    // rather than at the top.
    val layoutManager = WrappedLinearLayoutManager(context).apply {
        stackFromEnd = true
    }
    binding.tipsList.layoutManager = layoutManager

    // Starts empty; the bottom-spacing rule and createHeaderPredicate later read the adapter's
    // messages, so they follow its growth.
    val messages = arrayListOf<RalrivioMessage>()
    // Callbacks are passed by position, so their order must match the ChatMessagesAdapter
    // constructor; swapping two lambdas of the same shape compiles but routes taps to the wrong
    // handler.
    adapter = ChatMessagesAdapter(
        messages,
        viewLifecycleOwner.lifecycle,
        appScope,
        {
            openMessageMedia(it)
        }, { tip, msg, showChannelButtons ->
            BrataLia.openTip(viewModel, null, tip, msg, showChannelButtons)
        }, { message, rowTip, msg, showChannelButtons ->
            BrataLia.openTip(viewModel, message, rowTip, msg, showChannelButtons)
        }, {
            BrataLia.onTipFinished(viewModel, it)
        }, {
            retryUpload(it)
        }, {
            deleteMessage(it)
        }, customAudioPlayer, {
            replyToMessage(it)
        }, { messageId: String, referencedMessageId: String ->
            referenceMessage(messageId, referencedMessageId)
        }, { _tipId: String, _isFollowed: Boolean ->
            viewModel.setTipFollowed(_tipId, _isFollowed)
        }, { _messageId: String, _pollId: String ->
            viewModel.openPoll(_messageId, _pollId)
        }, {
            BrataLia.openTipById(viewModel, it.tip.id)
        }, { poll: Poll, answer: PollAnswer, onVoteError -> submitPollVote(viewModel, poll, answer, onVoteError) },
        {
            // Video views from the list are tracked as "live_video"; openMessageMedia tracks the
            // same action as "gallery_video".
            viewModel.trackVideoView(it.id, it.sectionId, "live_video")
        },
        {
            viewModel.onTipSelected(it)
        },
        {
            BrataLia.toggleLike(viewModel, it)
        },
        {
            BrataLia.openAudioOptions(viewModel, it)
        },
        {
            BrataLia.addAnalysisAudio(viewModel, it)
        },
        { message: RalrivioMessage, messageLink: String ->
            viewModel.shareMessageLink(message, messageLink)
        },
        { pTip: Tip, plan: PremiumRalrivioPlan ->
            viewModel.onPremiumTipClicked(pTip, plan)
        }, {
            viewModel.onTipMenuClicked(it)
        },
        { viewModel.onSpaceClicked() }, { Intercom.client().present(IntercomSpace.HelpCenter) }
    )
    binding.tipsList.adapter = adapter

    binding.tipsList.addItemDecoration(
        TopSpacingDecoration(
            topSpacing = resources.getDimension(R.dimen.item_note_vertical_gap).toInt(),
            offsetRules = arrayOf(object : ConditionalItemDecoration.OffsetRule {
                // Extra top spacing applies only to the first row.
                override fun matches(position: Int) = position == 0
            }))
    )

    binding.tipsList.addItemDecoration(
        BottomSpacingDecoration(
            bottomSpacing = resources.getDimension(R.dimen.small_padding_top).toInt(),
            offsetRules = arrayOf(object : ConditionalItemDecoration.OffsetRule {
                // The size is read each time offsets are computed, so the bottom gap moves to
                // whichever row is currently last.
                override fun matches(position: Int) = position == adapter.messages.size - 1
            })
        )
    )

    // Header rows are found with createHeaderPredicate, so only items whose viewType is HEADER are
    // treated as headers.
    binding.tipsList.addItemDecoration(
        ChatRoomComponentBuilder(
            binding.tipsList,
            true,
            createHeaderPredicate()
        )
    )

    //Scroll listener
    binding.tipsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Example with count 20: if first and last visible are 5 and 12, both are below 19 and
            // the FAB shows; once either reaches 19 the else branch runs.
            val count = layoutManager.itemCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            if ((firstVisibleItem < count - 1) && (lastVisibleItem < count - 1)) {
                //FAB SCROLL
                binding.fab.show()
            } else {
                // The bottom is handled once per arrival: after onReachedBottom, later scrolls at
                // the bottom skip this until the view model reports otherwise.
                if (!viewModel.hasReachedBottom()) {
                    showNewMessages()
                    binding.fab.hide()
                    viewModel.onReachedBottom()
                }
            }

            // Older messages load only when the top row is fully visible and the last item is off
            // screen; with 5 rows that all fit, lastVisibleItem is 4 = count − 1, so nothing
            // loads.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && adapter.messages.size > 0) {
                if (lastVisibleItem < count - 1) {
                    viewModel.loadPreviousMessages()
                }
            }
        }
    })

    //Setup refresh
    binding.refreshLayout.apply {
        setupRefresh(this@setupChatList)
        // Pull-to-refresh is configured but switched off; older history comes from the scroll
        // listener instead.
        isEnabled = false
    }

    val commentsLayoutManager = WrappedLinearLayoutManager(context).apply {
        stackFromEnd = true
    }
    binding.commentsList.layoutManager = commentsLayoutManager

    // Selecting an entry in this ranked list is sent to the view model as a mention.
    chatMentionsAdapter = RankedRalrivioAdapter(arrayListOf()) {
        viewModel.onMentionSelected(it)
    }

    binding.commentsList.adapter = chatMentionsAdapter

}

fun DraleTorFragment.createHeaderPredicate(): (Int) -> Boolean {
    return { index ->
        val adapter = binding.tipsList.adapter as ChatMessagesAdapter
        val chatMessage = adapter.messages.getOrNull(index)
        chatMessage?.viewType == ChatViewType.HEADER
    }
}

fun DraleTorFragment.deleteMessage(ralrivioMessage: RalrivioMessage) {
    snackbarCenter.showText(view, getString(R.string.delete_message_success))
    dispose(viewModel)
    // The row is matched by its data and viewType together.
    adapter.removeMessage(ralrivioMessage.data, ralrivioMessage.viewType)
}

fun DraleTorFragment.openMessageMedia(ralrivioMessage: RalrivioMessage) {
    // Branches on type, not viewType; any type other than IMAGE or VIDEO does nothing.
    when (ralrivioMessage.type) {
        ChatViewType.IMAGE -> {
            navigator.openImageDetail(requireActivity(), ralrivioMessage.data)
        }

        ChatViewType.VIDEO -> {
            viewModel.trackVideoView(ralrivioMessage.id, ralrivioMessage.sectionId, "gallery_video")
            navigator.openVideoDetail(requireContext(), ralrivioMessage.data)
        }

        else -> {
        }
    }
}

fun DraleTorFragment.replyToMessage(ralrivioMessage: RalrivioMessage) {
    viewModel.onReplyToMessage(ralrivioMessage)
}

fun DraleTorFragment.referenceMessage(messageId: String, referencedMessageId: String) {
    viewModel.onReferenceMessage(messageId, referencedMessageId)
}

fun DraleTorFragment.retryUpload(ralrivioMessage: RalrivioMessage) {
    val path = ralrivioMessage.data
    // The failed row is removed first so that the re-added uploading row does not sit beside it;
    // for types without a branch below, the row is removed and nothing replaces it.
    adapter.removeMessage(path, ralrivioMessage.viewType)
    when (ralrivioMessage.viewType) {
        ChatViewType.UPLOADING_IMAGE_FAILED -> {
            // decodeFile returns null when the file can't be decoded, and the upload then gets
            // null height and width.
            val bitmap = BitmapFactory.decodeFile(path)
            uploadMedia(viewModel, path, height = bitmap?.height, width = bitmap?.width)
            appendMediaMessage(path, ChatViewType.UPLOADING_IMAGE)
            bitmap?.recycle()
        }

        ChatViewType.UPLOADING_VIDEO_FAILED -> {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(path)
            // extractMetadata yields a string or null, converted with toInt before the upload
            // call.
            val height =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val width =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)

            uploadVideo(viewModel, path, height?.toInt(), width?.toInt())
            appendMediaMessage(path, ChatViewType.UPLOADING_VIDEO)
        }

        ChatViewType.UPLOADING_AUDIO_FAILED -> {
            // Audio retries carry no dimensions.
            uploadAudio(viewModel, path)
            appendMediaMessage(path, ChatViewType.UPLOADING_AUDIO)
        }

        else -> {}
    }
}

fun DraleTorFragment.scrollToBottom() {
    // Returns when the view binding is gone, so no runnable is posted for a destroyed view.
    if (bindingOrNull == null) return
    layoutRunnable = Runnable {
        scrollToBottomNow()
    }

    // Posting defers the scroll until the list has processed the pending change, so the newly
    // added row counts in itemCount.
    binding.tipsList.post(layoutRunnable)
}

private fun DraleTorFragment.scrollToBottomNow() {
    // Checked again because the view can be destroyed between posting and running.
    if (bindingOrNull != null) {
        // max guards the empty case: itemCount 0 gives position 0 rather than −1; with 12 items it
        // scrolls to 11.
        binding.tipsList.scrollToPosition(max(0, adapter.itemCount - 1))
    }
}

fun DraleTorFragment.updateMessagePath(path: String, messageType: ChatViewType) {
    // The row for this path is marked failed before the list scrolls down to show it.
    adapter.markMessageFailed(path, messageType)
    scrollToBottom()
}

fun DraleTorFragment.appendMediaMessage(path: String, messageType: ChatViewType) {
    adapter.addMessage(path, messageType)
    scrollToBottom()
}
