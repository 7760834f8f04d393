/*
 * Fills one chat message row: a relative timestamp, the sender's name colored by role, an optional
 * referenced-message strip from the base holder, and a media image loaded with a progress bar plus
 * stop and download buttons. bindMessage sets the text and listeners, then reads the shared
 * SettingsHolder store to decide whether to start the load or show the download button at once.
 * bindMessageContent starts the load. The stop button cancels it through resetDownloadState, and
 * the download button starts it again through retryDownload.
 */
package app.chatroom.viewholder

import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.audio3.formatRelativeTime
import app.data.base.SettingsHolder
import app.realtime.ConnectionState
import app.extensions.loadImageWithProgress
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.tip.status.getResourceColor
import app.ui.binding.StatusScreenBinding
import com.bumptech.glide.Glide
import com.calnonia.R
import com.calnonia.model.chat_room.messages.ChatRoomListMessage

class ChatMessageViewHolder(private val itemBinding: StatusScreenBinding) : BaseChatMessageViewHolder(itemBinding.root) {

    fun bindMessage(
        messageBundle: ChatRoomListMessage,
        onClick: (data: ChatRoomListMessage) -> Unit,
        onLongClick: ((data: ChatRoomListMessage) -> Unit)?,
        onReferencedClick: (messageIdentifier: String, referencedMessageId: String) -> Unit
    ) {
        itemBinding.titleText.text = buildString {
            append(formatRelativeTime(messageBundle.message.createdAt.time))
            append(" ")
        }
        // Listeners are replaced on each bind so that a recycled holder reports its current
        // message.
        itemBinding.root.setOnClickListener { view -> dispatchClick(onClick, messageBundle, view) }
        when {
            // Branch order sets precedence. An owner or ralrivio is shown blue with the owner icon
            // even if also moderator or premium.
            messageBundle.member?.isOwner == true -> {
                itemBinding.ownerIcon.makeVisible()
                itemBinding.messageText.setTextColor(R.color.blue.getResourceColor(itemBinding.root.context))
            }
            messageBundle.member?.ralrivio == true -> {
                itemBinding.ownerIcon.makeVisible()
                itemBinding.messageText.setTextColor(R.color.blue.getResourceColor(itemBinding.root.context))
            }
            messageBundle.member?.isModerator == true -> {
                itemBinding.ownerIcon.makeGone()
                itemBinding.messageText.setTextColor(R.color.red.getResourceColor(itemBinding.root.context))
            }
            messageBundle.member?.premium == true -> {
                itemBinding.ownerIcon.makeGone()
                itemBinding.messageText.setTextColor(R.color.yellow.getResourceColor(itemBinding.root.context))
            }
            else -> {
                itemBinding.ownerIcon.makeGone()
                itemBinding.messageText.setTextColor(R.color.textColor.getResourceColor(itemBinding.root.context))
            }
        }
        // With no member, the name is empty and the color falls to the default text color.
        itemBinding.messageText.text = messageBundle.member?.name
        itemBinding.root.setOnLongClickListener { view -> dispatchLongClick(onLongClick, messageBundle, view) }

        // With no store, the load starts as if auto-download were on. When the store reports
        // anything other than Connected, nothing is loaded and the row shows the same idle state
        // as resetDownloadState until download is tapped.
        val settingsStore = SettingsHolder.store
        if (settingsStore != null) {
            if (settingsStore.connectionState == ConnectionState.Connected) {
                val shouldAutoDownload = settingsStore.autoDownload
                if (shouldAutoDownload) {
                    // With autoDownload off the load still starts, but isNetworkError is set, and
                    // the wrapper below turns that into skipping the memory cache.
                    bindMessageContent(messageBundle, false,onReferencedClick)
                } else {
                    bindMessageContent(messageBundle, true,onReferencedClick)
                }
            } else {
                itemBinding.stop.makeGone()
                itemBinding.download.makeVisible()
                itemBinding.progress.makeGone()
                itemBinding.iconSecond.setImageResource(R.drawable.noti_ic)
            }
        } else {
            bindMessageContent(messageBundle, false,onReferencedClick)
        }

        // Both buttons act on the message bound last, since they are set again on every bind.
        itemBinding.download.setDebouncedClickListener {
            retryDownload(this, messageBundle,onReferencedClick)
        }

        itemBinding.stop.setDebouncedClickListener {
            resetDownloadState(this)
        }
    }

    private fun bindMessageContent(
        messageBundle: ChatRoomListMessage,
        isNetworkError: Boolean,
        onReferencedClick: (messageIdentifier: String, referencedMessageId: String) -> Unit,
        ) {
        // An empty id counts as no reference, so the strip is hidden here even though bindItem
        // would show it for any non-null id.
        val hasReference = messageBundle.message.referencedMessageId?.isNotEmpty() == true

        if (hasReference) {
            val mediaUrl = messageBundle.message.data
            // Show progress indicators
            itemBinding.progress.makeVisible()
            itemBinding.stop.makeVisible()
            // makeInvisible keeps the download button's layout space, so the row does not shift
            // when the loader shows that button again on failure.
            itemBinding.download.makeInvisible()

            itemBinding.iconSecond.loadImageWithProgress(
                imagePreviewUrl = mediaUrl,
                progressBar = itemBinding.progress,
                retryIcon = itemBinding.download,
                downloadIcon = itemBinding.stop,
                placeHolderSize = RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT,
                isNetworkError = isNetworkError
            )

           // Fills the reference strip through the base holder, which binds to this view again
           // each time.
           bindItem(messageBundle, itemBinding.referenceMessage, onReferencedClick)
        }
        else {
            // Hidden explicitly so a recycled row that last showed a reference does not keep it.
            itemBinding.referenceMessage.makeGone()
            // Load media if no reference
            val mediaUrl = messageBundle.message.data

            itemBinding.progress.makeVisible()
            itemBinding.stop.makeVisible()
            itemBinding.download.makeInvisible()


            itemBinding.iconSecond.loadImageWithProgress(
                imagePreviewUrl = mediaUrl,
                progressBar = itemBinding.progress,
                retryIcon = itemBinding.download,
                downloadIcon = itemBinding.stop,
                placeHolderSize = RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT,
                isNetworkError = isNetworkError
            )
        }
    }

    /**
     * Forwards the bound message whichever view was tapped.
     */
    private fun dispatchClick(onClick: (data: ChatRoomListMessage) -> Unit, message: ChatRoomListMessage, view: View?) {
        onClick(message)
    }

    private fun dispatchLongClick(onLongClick: ((data: ChatRoomListMessage) -> Unit)?, message: ChatRoomListMessage, view: View?): Boolean {
        onLongClick?.invoke(message)
        // Returning true consumes the long press even when no callback is given, so an ordinary
        // click does not follow it.
        return true
    }

    private fun retryDownload(holder: ChatMessageViewHolder, messageBundle: ChatRoomListMessage , onReferencedClick: (messageIdentifier: String, referencedMessageId: String) -> Unit) {
        // Reloads with isNetworkError false, so the memory cache may serve the image.
        holder.bindMessageContent(messageBundle, false,onReferencedClick)
    }

    private fun resetDownloadState(holder: ChatMessageViewHolder) {
        // Clearing the Glide target cancels any load in flight for iconSecond before the idle
        // state is shown.
        Glide.with(holder.itemBinding.root.context).clear(holder.itemBinding.iconSecond)
        holder.itemBinding.stop.makeGone()
        holder.itemBinding.download.makeVisible()
        holder.itemBinding.progress.makeGone()
        holder.itemBinding.iconSecond.setImageResource(R.drawable.noti_ic)
    }

}

/**
 * The progress load under the names this row passes: retryIcon is shown again when the load
 * fails, downloadIcon is hidden once it ends, and after a network error the memory cache is
 * skipped.
 */
private fun ImageView?.loadImageWithProgress(
    imagePreviewUrl: String?,
    progressBar: ProgressBar?,
    retryIcon: View?,
    downloadIcon: View?,
    placeHolderSize: RoundedCornersTransformation.CornerType,
    isNetworkError: Boolean,
) = loadImageWithProgress(
    imageUrl = imagePreviewUrl,
    progressBar = progressBar,
    progressBarContainerView = retryIcon,
    errorView = downloadIcon,
    cornerType = placeHolderSize,
    skipMemoryCache = isNetworkError,
)
