/*
 * Backs a RecyclerView chat list with a caller-owned mutable list of RalrivioMessage: each message
 * becomes a view-type ordinal, each ordinal gets an inflated holder, and the message is bound to
 * that holder. The list changes in two ways: updateMessages diffs a snapshot against the new list
 * and sends fine-grained notifications, while the path-based helpers for upload placeholders edit
 * the list in place and refresh everything. getItemViewType, onBindViewHolder and every mutator
 * read or write the same dataSet, so each edit has to be paired with a notify call on
 * RecyclerView's thread. Window and recycle callbacks release or reset video playback in the
 * holders that own it.
 */
package chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.audio2.AudioPlayer
import app.audio2.logVerbose
import app.chat.holder.AudioMessageViewHolder
import app.chat.holder.AudioUploadViewHolder
import app.chat.holder.EmptyViewHolder
import app.chat.holder.ImageUploadViewHolder
import app.chat.holder.MediaMessageViewHolder
import app.chat.holder.MessageNewTipViewHolder
import app.chat.holder.MessageTextViewHolder
import app.chat.holder.MessageWelcomeViewHolder
import app.chat.holder.PollViewHolder
import app.chat.holder.TipViewHolder
import app.chat.holder.TitleViewHolder
import app.chat.holder.UploadingVideoViewHolder
import app.chat.holder.VideoLiveViewHolder
import app.chat.holder.VideoMessageViewHolder
import app.scope.AppScope
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.view.ItemViewHolder

/**
 * The adapter never invokes its callbacks itself; each one is handed to a holder constructor in
 * onCreateViewHolder, so a holder keeps the callbacks it was built with for as long as
 * RecyclerView reuses it. The nullable upload and long-click callbacks default to null and are
 * passed through as they are. dataSet is used directly, so the caller and the adapter share one
 * list.
 */
@Suppress("unused")
class ChatAdapter(
    private val dataSet: MutableList<RalrivioMessage>,
    private val lifecycle: Lifecycle,
    private val appScope: AppScope,
    private val onClick: (message: RalrivioMessage) -> Unit,
    private val onTipAction: (bundle: TipRowBundle, tipId: String, like: Boolean) -> Unit,
    private val onButtonActionClick: (
        message: RalrivioMessage,
        bundle: TipRowBundle,
        title: String,
        like: Boolean
    ) -> Unit,
    private val onTipFinishedAction: (RalrivioMessage) -> Unit,
    private val onUploadCancel: ((RalrivioMessage) -> Unit)? = null,
    private val onUploadRetry: ((RalrivioMessage) -> Unit)? = null,
    private val customAudioPlayer: AudioPlayer,
    private val onMessageLongClick: ((RalrivioMessage) -> Unit)? = null,
    private val onReferencedClick: (String, String) -> Unit,
    private val onTipViewed: (String, Boolean) -> Unit,
    private val onPollViewed: (String, String) -> Unit,
    private val onTimerFinished: (rowBundle: TipRowBundle) -> Unit,
    private val onVote: (poll: Poll, answer: PollAnswer, onVoteSuccess: (PollAnswer) -> Unit) -> Unit,
    private val onVideoLiveClick: (RalrivioMessage) -> Unit,
    private val onBookieButtonClick: (Tip) -> Unit,
    private val onTipLiked: (Tip) -> Unit = {},
    private val onEditAnalysis: (Tip) -> Unit = {},
    private val onAddAudioAnalysis: (Tip) -> Unit,
    private val onDispatchLink: (RalrivioMessage, String) -> Unit,
    private val onDiscount: (Tip, PremiumRalrivioPlan) -> Unit = { _, _ -> },
    private val onFinishTip: (Tip) -> Unit,
    private val onMoreInfoClick: (space: SpaceModel) -> Unit,
    private val onContactSupport: () -> Unit = {},
) : RecyclerView.Adapter<ViewHolder>() {
    // The count is read straight from the shared list, so any edit to it without a notify call
    // leaves RecyclerView with a stale count.
    override fun getItemCount() = dataSet.size

    // Live videos get their own view type so they are bound by a dedicated holder
    override fun getItemViewType(position: Int): Int {
        // The ordinal returned here comes back as viewType in onCreateViewHolder and as
        // holder.itemViewType in onBindViewHolder, where ChatViewType.entries maps it back.
        // Example: a message with type VIDEO and isVideoLive() true yields the VIDEO_LIVE ordinal,
        // gets a VideoLiveViewHolder, and is bound through the VIDEO_LIVE branch even though
        // item.type still says VIDEO.
        val item = dataSet[position]
        return when (item.type) {
            ChatViewType.VIDEO -> if (item.isVideoLive()) ChatViewType.VIDEO_LIVE else ChatViewType.VIDEO
            else -> item.type
        }.ordinal
    }

    // Appends a local placeholder at the end whose id and data are both the path, so removeMessage
    // and markMessageFailed can later find it by path plus viewType. The timestamp is whole epoch
    // seconds from integer division, e.g. 5999 ms becomes 5.
    fun addMessage(path: String, type: ChatViewType) {
        dataSet.add(
            RalrivioMessage(
                id = path,
                timestamp = System.currentTimeMillis() / 1000,
                data = path,
                viewType = type
            )
        )
        // The new row has no positional notify, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun removeMessage(path: String, type: ChatViewType) {
        // Every entry matching both viewType and data is removed, so duplicates added for one path
        // go together; if nothing matches, the list stays the same but the full refresh still
        // runs.
        dataSet.removeAll { it.viewType == type && it.data == path }
        notifyDataSetChanged()
    }

    // Returns the backing list itself, so later edits by the adapter show through to the caller.
    fun getMessages(): List<RalrivioMessage> = dataSet

    fun updateMessages(newList: List<RalrivioMessage>) {
        // With an empty list there is nothing to diff against, so the new items are copied in and
        // everything is redrawn at once.
        if (dataSet.isEmpty()) {
            dataSet.addAll(newList)
            notifyDataSetChanged()
            return
        }

        // Both lists are snapshotted with toList before dataSet is cleared, so the diff compares
        // old against new contents even when newList is the same object as dataSet. The diff runs
        // synchronously on the calling thread.
        val diff = DiffUtil.calculateDiff(ChatDiffCallback(dataSet.toList(), newList.toList()))

        val newItems = newList.toList()
        // dataSet must hold the new items before the updates are dispatched, because the notify
        // calls can lead RecyclerView to bind rows, and binding reads positions from dataSet.
        dataSet.clear()
        dataSet.addAll(newItems)

        // Each DiffUtil callback forwards to the matching notify method, so rows animate one by
        // one instead of the whole list rebinding. Payloads pass through, but this adapter binds
        // only through the two-argument onBindViewHolder.
        diff.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                notifyItemRangeChanged(position, count, payload)
            }
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataSet[position]

        // Dispatch uses holder.itemViewType rather than item.type, so the VIDEO to VIDEO_LIVE
        // promotion from getItemViewType holds here. Each branch uses a safe cast, so a holder of
        // an unexpected class leaves the row unbound instead of throwing.
        when (ChatViewType.entries[holder.itemViewType]) {
            ChatViewType.WELCOME -> (holder as? MessageWelcomeViewHolder)?.renderContent(
                item,
                onMoreInfoClick = onMoreInfoClick,
                onContactCustomerSupport = onContactSupport
            )

            // Shares the holder and layout with WELCOME and differs only by passing forRalrivio =
            // true.
            ChatViewType.WELCOME_FOR_RALRIVIO -> (holder as? MessageWelcomeViewHolder)?.renderContent(
                item,
                forRalrivio = true,
                onMoreInfoClick = onMoreInfoClick,
                onContactCustomerSupport = onContactSupport
            )

            ChatViewType.TEXT -> (holder as? MessageTextViewHolder)?.bindMessage(
                item,
                onDispatchLink = onDispatchLink
            )

            ChatViewType.IMAGE -> (holder as? MediaMessageViewHolder)?.bindMessage(item)
            ChatViewType.AUDIO -> (holder as? AudioMessageViewHolder)?.bindMessage(item)
            ChatViewType.VIDEO -> (holder as? VideoMessageViewHolder)?.bindMessage(item)
            ChatViewType.VIDEO_LIVE -> (holder as? VideoLiveViewHolder)?.bindMessage(item)
            ChatViewType.NEW_TIP -> (holder as? MessageNewTipViewHolder)?.bindMessage(item)
            ChatViewType.FINISHED_TIP -> (holder as? TipViewHolder)?.bindMessage(item)
            ChatViewType.NEW_POLL, ChatViewType.POLL -> (holder as? PollViewHolder)?.bindMessage(item)
            // Each upload type and its failed variant share one holder class, so a placeholder
            // marked failed renders through the same holder it used while uploading.
            ChatViewType.UPLOADING_AUDIO, ChatViewType.UPLOADING_AUDIO_FAILED -> (holder as? AudioUploadViewHolder)?.bindMessage(
                item
            )

            ChatViewType.UPLOADING_IMAGE, ChatViewType.UPLOADING_IMAGE_FAILED -> (holder as? ImageUploadViewHolder)?.bindMessage(
                item
            )

            ChatViewType.UPLOADING_VIDEO, ChatViewType.UPLOADING_VIDEO_FAILED -> (holder as? UploadingVideoViewHolder)?.bindMessage(
                item
            )

            // The header holder gets its adapter position along with the message data.
            ChatViewType.HEADER -> (holder as? TitleViewHolder)?.setTitleAndVisibility(
                item.data,
                position
            )

            // Separator and undefined rows carry nothing to bind.
            ChatViewType.UNREAD_SEPARATOR -> {}

            ChatViewType.UNDEFINED -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This when is an expression with no else branch, so a new ChatViewType entry will not
        // compile until it gets a branch here. Layouts are inflated with attachToRoot false,
        // leaving RecyclerView to attach the view.
        return when (ChatViewType.entries[viewType]) {
            ChatViewType.WELCOME, ChatViewType.WELCOME_FOR_RALRIVIO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_welcome, parent, false)
                MessageWelcomeViewHolder(view)
            }

            ChatViewType.TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_text, parent, false)
                MessageTextViewHolder(view, onMessageLongClick, onReferencedClick)
            }

            ChatViewType.IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_media, parent, false)
                MediaMessageViewHolder(view, onClick, onMessageLongClick, onReferencedClick)
            }

            ChatViewType.AUDIO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_audio, parent, false)
                // Every audio holder receives the same customAudioPlayer instance.
                AudioMessageViewHolder(
                    view,
                    customAudioPlayer,
                    onMessageLongClick,
                    onReferencedClick
                )
            }

            ChatViewType.VIDEO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_video, parent, false)
                VideoMessageViewHolder(
                    view,
                    onClick,
                    onMessageLongClick,
                    onReferencedClick,
                    onVideoLiveClick
                )
            }

            ChatViewType.VIDEO_LIVE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_video_live, parent, false)
                // Live-video and new-tip holders are the only ones given the screen's lifecycle.
                VideoLiveViewHolder(
                    view,
                    lifecycle,
                    onClick,
                    onMessageLongClick,
                    onReferencedClick,
                    onVideoLiveClick
                )
            }

            ChatViewType.NEW_TIP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_new_tip, parent, false)
                MessageNewTipViewHolder(
                    view,
                    lifecycle,
                    onTipAction,
                    onButtonActionClick,
                    onMessageLongClick,
                    onTipViewed,
                    onTimerFinished,
                    onBookieButtonClick,
                    onTipLiked,
                    onEditAnalysis,
                    onAddAudioAnalysis,
                    onDiscount,
                    onFinishTip
                )
            }

            ChatViewType.FINISHED_TIP -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_tip, parent, false)
                TipViewHolder(
                    view,
                    onTipFinishedAction,
                    onMessageLongClick
                )
            }

            ChatViewType.NEW_POLL, ChatViewType.POLL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_poll, parent, false)
                PollViewHolder(view, onMessageLongClick, onPollViewed, onVote)
            }

            ChatViewType.UPLOADING_AUDIO, ChatViewType.UPLOADING_AUDIO_FAILED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_upload_audio, parent, false)
                AudioUploadViewHolder(view, onUploadCancel, onUploadRetry)
            }

            ChatViewType.UPLOADING_IMAGE, ChatViewType.UPLOADING_IMAGE_FAILED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_upload_image, parent, false)
                ImageUploadViewHolder(view, onUploadCancel, onUploadRetry)
            }

            ChatViewType.UPLOADING_VIDEO, ChatViewType.UPLOADING_VIDEO_FAILED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_upload_video, parent, false)
                UploadingVideoViewHolder(view, onUploadCancel, onUploadRetry)
            }

            ChatViewType.HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_title, parent, false)
                TitleViewHolder(view)
            }

            // UNDEFINED rows get a bare View with no layout, so such entries take a row without
            // showing content.
            ChatViewType.UNDEFINED -> {
                ItemViewHolder(android.view.View(parent.context))
            }

            ChatViewType.UNREAD_SEPARATOR -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_message_unread_separator, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        logVerbose("CHAT_ADAPTER", "AttachedToWindow :: ${holder.javaClass}")
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        logVerbose("CHAT_ADAPTER", "DetachedFromWindow :: ${holder.javaClass}")

        // New-tip holders release their video player as soon as they leave the window.
        if (holder is MessageNewTipViewHolder) {
            holder.releaseVideoPlayer()
        }

        if (holder is VideoMessageViewHolder) {
            holder.onViewAttached()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        logVerbose("CHAT_ADAPTER", "Recycled :: ${holder.javaClass}")

        // Video message holders get onViewDetached on recycling, before the holder is reused for
        // another message.
        if (holder is VideoMessageViewHolder) {
            holder.onViewDetached()
        }
    }

    // Replaces the uploading placeholder with its matching "failed" placeholder
    fun markMessageFailed(path: String, type: ChatViewType) {
        // Matches the same way as removeMessage, so a placeholder added through addMessage with an
        // uploading type is found here by its path.
        dataSet.removeAll {
            it.viewType == type && it.data == path
        }

        // Only the three uploading types have a failed variant; any other type maps to UNDEFINED,
        // which onCreateViewHolder renders as an empty View.
        val failedType = when (type) {
            ChatViewType.UPLOADING_AUDIO -> ChatViewType.UPLOADING_AUDIO_FAILED
            ChatViewType.UPLOADING_IMAGE -> ChatViewType.UPLOADING_IMAGE_FAILED
            ChatViewType.UPLOADING_VIDEO -> ChatViewType.UPLOADING_VIDEO_FAILED
            else -> ChatViewType.UNDEFINED
        }

        // The failed placeholder is appended at the end, not at the removed entry's position, and
        // it is added even if nothing matched. Example: markMessageFailed("a.jpg",
        // UPLOADING_IMAGE) drops that row and adds an UPLOADING_IMAGE_FAILED row for "a.jpg" last.
        dataSet.add(
            RalrivioMessage(
                id = path,
                timestamp = System.currentTimeMillis() / 1000,
                data = path,
                viewType = failedType
            )
        )

        notifyDataSetChanged()
    }

    /** The chat screen's names for the list operations above. */
    fun submit(newList: List<RalrivioMessage>) = updateMessages(newList)

    // Adds nothing beyond addMessage, so the placeholder still goes at the end with a full
    // refresh.
    fun addUploading(path: String, type: ChatViewType) = addMessage(path, type)

    // Returns the same list as getMessages, not a separate copy.
    fun messages(): List<RalrivioMessage> = getMessages()
}
