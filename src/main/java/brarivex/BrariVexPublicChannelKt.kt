/*
 * Sets up and drives the public channel fragment's chat list. setupChat must run first: it builds
 * the message adapter, sends each row callback to the view model or to the helpers below, adds
 * spacing and sticky-header decorations, and installs a scroll listener for the floating button
 * and paging. New uploads become pending rows, and the list then scrolls to its end. A failed
 * upload is retried by dropping its failed row, resubmitting the file with its measured size and
 * adding a pending row again.
 */
package brarivex

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.actions.doNothing
import app.channel.actions.submitAudioMessage
import app.channel.actions.submitImageMessage
import app.channel.actions.submitVideoMessage
import app.extensions.setupRefresh
import app.poll.actions.vote
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.TopSpacingDecoration
import app.tip.usecase.trackBookieButtonClick
import app.tip.usecase.trackPollViewed
import app.tip.usecase.trackTipViewed
import app.tip.usecase.trackVideoOpened
import app.evrivan.actions.onAddAnalysisAudioClick
import app.evrivan.actions.onTipClicked
import app.evrivan.actions.onTipFinished
import app.evrivan.actions.refreshTip
import app.evrivan.actions.routeTipClick
import app.evrivan.actions.toggleTipLike
import app.ralrivio.messages.loadLatestMessages
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.presentation.chat.adapter.ChatMessagesAdapter
import com.calnonia.presentation.chat.adapter.messages
import app.ui.binding.ChatLayoutBinding
import chat.adapter.StickyHeaderDecoration
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment
import com.calnonia.view.WrappedLinearLayoutManager
import kotlin.math.max
import ui.ralrivio.ranking.RankedRalrivioAdapter

/**
 * The scroll to the newest message waits for the next layout pass. The runnable is stored in
 * layoutRunnable and posted instead of run at once, so it reads the item count after the adapter
 * change. It checks bindingOrNull again because the view can be destroyed before the runnable
 * runs.
 */
fun BrariVexPublicChannelFragment.scrollToBottom() {
    bindingOrNull?.let {
        layoutRunnable = Runnable {
            if (bindingOrNull != null) {
                // max turns an empty list's -1 (itemCount 0 minus 1) into position 0.
                binding.recycler.scrollToPosition(max(0, adapter.itemCount - 1))
            }
        }
        binding.recycler.post(layoutRunnable)
    }
}

/**
 * Adds a row, keyed by path and view type, for a file that is still being sent, then scrolls so
 * that row is visible.
 */
fun BrariVexPublicChannelFragment.addPendingMessage(path: String, type: ChatViewType) {
    adapter.addMessage(path, type)
    scrollToBottom()
}

/**
 * Flags the row matching path and type through markMessageFailed, then scrolls to the bottom.
 */
fun BrariVexPublicChannelFragment.addUploadedMedia(path: String, type: ChatViewType) {
    adapter.markMessageFailed(path, type)
    scrollToBottom()
}

fun BrariVexPublicChannelFragment.setupChat() {
    // Set the LayoutManager that this RecyclerView will use.
    val linearLayoutManager = WrappedLinearLayoutManager(context)
    // stackFromEnd fills the list from the bottom, so a short conversation rests at the lower
    // edge.
    linearLayoutManager.stackFromEnd = true
    binding.recycler.layoutManager = linearLayoutManager

    // Analytics and server actions go to the view model. Media, retry, delete, reply and reference
    // clicks go to helpers in this file.
    adapter = ChatMessagesAdapter(
        messages = mutableListOf(),
        lifecycle = viewLifecycleOwner.lifecycle,
        appScope = appScope,
        customAudioPlayer = customAudioPlayer,

        onMediaClick = { openMedia(it) },
        onSendTip = { tipBundle, coming, fixed ->
            viewModel.routeTipClick(null, tipBundle, coming, fixed)
        },
        onSendTipMessage = { message, tipBundle, coming, fixed ->
            viewModel.routeTipClick(message, tipBundle, coming, fixed)
        },
        onTipClick = { viewModel.refreshTip(it.tip.id) },
        onMessageResend = { viewModel.onTipFinished(it) },
        onFailedMessageRetry = { handleFailedUpload(it) },
        onUploadRetryDelete = { confirmMessageDelete(it) },
        onMessageReply = { replyToMessage(it) },
        onReferenceClick = { msgId, refId -> referenceMessage(msgId, refId) },
        onTipFavoriteToggle = { tipId, fixed -> viewModel.trackTipViewed(tipId, fixed) },
        onPollClick = { messageId, pollId -> viewModel.trackPollViewed(messageId, pollId) },
        onPollVote = { poll, pollAnswer, onVoteError -> viewModel.vote(poll, pollAnswer, onVoteError) },
        onLiveVideoClick = { viewModel.trackVideoOpened(it.id, it.sectionId, "live_video") },
        onTipBookmark = { viewModel.trackBookieButtonClick(it) },
        onTipOpen = { viewModel.toggleTipLike(it) },
        onTipEdit = { viewModel.onTipClicked(it) },
        onTipMore = { viewModel.onAddAnalysisAudioClick(it) },
        onMessageLinkShare = { msg, link -> viewModel.shareMessageLink(msg, link) },
        onPremiumTipUnlock = { tip, premiumRalrivioPlan -> viewModel.unlockPremiumTip(tip, premiumRalrivioPlan) },
        onTipLike = { viewModel.likeTip(it) },
        onMoreInfoClick = { TODO("onMoreInfoClick NOT IMPLEMENTED") }
    )
    binding.recycler.adapter = adapter

    val topOffset = resources.getDimension(R.dimen.safe_offset).toInt()
    // Adds top space only to position 0.
    binding.recycler.addItemDecoration(TopSpacingDecoration(topOffset, object : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = position == 0
    }))
    val bottomOffset = resources.getDimension(R.dimen.chat_bottom_offset).toInt()
    // Adds bottom space only to the last message. With an empty list, size - 1 is -1, and no
    // position matches it.
    binding.recycler.addItemDecoration(BottomSpacingDecoration(bottomOffset, object : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = position == adapter.messages.size - 1
    }))
    // A row becomes a sticky header when createHeaderPredicate reports its type as HEADER.
    binding.recycler.addItemDecoration(StickyHeaderDecoration(binding.recycler, true, createHeaderPredicate()))

    // With 10 items and last visible position 7, both checks are below 9, so the floating button
    // shows. Once position 9 is visible, the else branch hides search and the button and requests
    // more messages, unless a page is already loading.
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val totalItemCount = linearLayoutManager.itemCount
            val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

            if (firstVisibleItem < totalItemCount - 1 && lastVisibleItem < totalItemCount - 1) {
                binding.floatingButton.show()
            } else if (!viewModel.isLoadingPage()) {
                hideSearch()
                binding.floatingButton.hide()
                viewModel.loadMoreMessages()
            }

            // at the top of the list, load the latest messages
            val inTopList = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
            // The last item must be off screen, so a short list that shows every row at once does
            // not trigger this load as well.
            if (inTopList && adapter.messages.size > 0 && lastVisibleItem < totalItemCount - 1) viewModel.loadLatestMessages()
        }
    }
    binding.recycler.addOnScrollListener(scrollListener)

    binding.swipeRefresh.setupRefresh(this)
    // setupRefresh attaches the handler, then the pull gesture is switched off.
    binding.swipeRefresh.isEnabled = false

    // Set the LayoutManager that this RecyclerView will use.
    val mentionsLayoutManager: LinearLayoutManager = WrappedLinearLayoutManager(context)
    mentionsLayoutManager.stackFromEnd = true
    // Mention suggestions use their own bottom-stacked list, and tapping one calls openRalrivio on
    // the view model.
    binding.secondaryList.layoutManager = mentionsLayoutManager

    chatMentionsAdapter = RankedRalrivioAdapter(dataSet = mutableListOf(), onClick = { viewModel.openRalrivio(it) })
    binding.secondaryList.adapter = chatMentionsAdapter
}

// ViewHolder Listeners / Actions

fun BrariVexPublicChannelFragment.createHeaderPredicate() = fun(position: Int): Boolean {
    // The adapter is read from the list on each call. getOrNull makes any out-of-range position,
    // such as -1, count as not a header.
    val chatAdapter = binding.recycler.adapter as ChatMessagesAdapter
    return chatAdapter.messages.getOrNull(position)?.viewType == ChatViewType.HEADER
}

fun BrariVexPublicChannelFragment.confirmMessageDelete(ralrivioMessage: RalrivioMessage) {
    // Shows the upload-failed text in a snackbar, then removes the row whose data and view type
    // match the message.
    snackbarCenter.showText(view, getString(R.string.error_upload_failed))
    doNothing(viewModel)
    adapter.removeMessage(ralrivioMessage.data, ralrivioMessage.viewType)
}

fun BrariVexPublicChannelFragment.openMedia(ralrivioMessage: RalrivioMessage) {
    // The message's type picks the action. Images open the image viewer with data. Videos are
    // tracked as gallery_video before the video viewer opens. Any other type does nothing.
    when (ralrivioMessage.type) {
        ChatViewType.IMAGE -> navigator.openImageDetail(requireActivity(), ralrivioMessage.data)
        ChatViewType.VIDEO -> {
            viewModel.trackVideoOpened(ralrivioMessage.id, ralrivioMessage.sectionId, "gallery_video")
            navigator.openVideoDetail(requireContext(), ralrivioMessage.data)
        }
        else -> return
    }
}

fun BrariVexPublicChannelFragment.replyToMessage(ralrivioMessage: RalrivioMessage) {
    viewModel.replyTo(ralrivioMessage)
}

fun BrariVexPublicChannelFragment.referenceMessage(messageId: String, referencedId: String) {
    viewModel.addReference(messageId, referencedId)
}

fun BrariVexPublicChannelFragment.handleFailedUpload(ralrivioMessage: RalrivioMessage) {
    val path = ralrivioMessage.data
    // The failed row is removed first, so only the new pending row for this path remains.
    adapter.removeMessage(path, ralrivioMessage.viewType)
    // The failed type selects the submit call and the uploading type of the new row. Other types
    // stop after the removal.
    when (ralrivioMessage.viewType) {
        ChatViewType.UPLOADING_AUDIO_FAILED ->  {
            viewModel.submitAudioMessage(path)
            addPendingMessage(path, ChatViewType.UPLOADING_AUDIO)
        }
        ChatViewType.UPLOADING_IMAGE_FAILED -> {
            // decodeFile gives null for an unreadable file, so null dimensions may be sent. The
            // bitmap is only read for its size and is then recycled.
            val bitmap = BitmapFactory.decodeFile(path)
            viewModel.submitImageMessage(path, bitmap?.height, bitmap?.width)
            addPendingMessage(path, ChatViewType.UPLOADING_IMAGE)
            bitmap?.recycle()
        }
        ChatViewType.UPLOADING_VIDEO_FAILED -> {
            var retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            // Metadata comes back as a string, or as null when the key is absent.
            val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            viewModel.submitVideoMessage(path, videoHeight, videoWidth)
            addPendingMessage(path, ChatViewType.UPLOADING_VIDEO)
        }
        else -> return // discard action
    }
}

/** The channel's message list. */
val ChatLayoutBinding.recycler get() = primaryList
