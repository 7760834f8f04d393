/*
 * Binds one chat row that carries an image or file: the time, sender name and avatar, colours that
 * follow the sender's status, and an image load with progress, stop and download controls. Whether
 * the load starts at once, and whether it skips the memory cache, depends on the connection state
 * and readiness of SettingsHolder.store. The download and stop buttons let the user restart or
 * cancel that load, and both routes end in bindReferenceMessage. The two private extensions at the
 * end map this row's argument names onto the shared progress loader.
 */
package app.chatroom.viewholder

import com.calnonia.R
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.audio3.formatRelativeTime
import app.realtime.ConnectionState
import app.data.base.SettingsHolder
import app.extensions.loadImageWithProgress
import app.extensions.loadSized
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation as CorrectTipLiveViewModel
import app.tip.status.getResourceColor
import app.ui.binding.ProgressItemBinding
import com.bumptech.glide.Glide
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.chat_room.messages.ChatRoomListMessage

class FileMessageViewHolder(
    private val itemBinding: ProgressItemBinding
) : BaseChatMessageViewHolder(itemBinding.root) {

    fun bind(
        messageBundle: ChatRoomListMessage,
        onClick: (ChatRoomListMessage) -> Unit,
        onLongClick: ((ChatRoomListMessage) -> Unit)?,
        onReferencedClick: (String, String) -> Unit,
        onRalrivioAvatarClick: (ChatRoomMember?) -> Unit
    ) {
        // The creation time in milliseconds becomes relative text with a trailing space added, so
        // the subtitle never butts against anything placed after it.
        val time = formatRelativeTime(messageBundle.message.createdAt.time) + " "
        itemBinding.subtitleText.text = time

        // A tap anywhere on the row hands the whole bundle to the caller, not just the message.
        itemBinding.root.setOnClickListener {
            onClick.invoke(messageBundle)
        }

        itemBinding.labelText.text = messageBundle.member?.name
        val avatarHolder = itemBinding.avatar
        bindAvatar(messageBundle, avatarHolder)

        // Returning true consumes the long press even when onLongClick is null, so a long press
        // never also fires the row's click.
        itemBinding.root.setOnLongClickListener {
            onLongClick?.invoke(messageBundle)
            true
        }
        itemBinding.avatar.setOnLongClickListener {
            onLongClick?.invoke(messageBundle)
            true
        }

        // The subtitle colour is set on every bind, because a reused row would otherwise keep the
        // colour from its previous message. Moderated messages and banned senders get the
        // moderated colour, and all other senders get gray.
        if (messageBundle.message.moderated()) {
            itemBinding.subtitleText.setTextColor(
                getResourceColor(
                    R.color.moderated_chat_item_color,
                    itemBinding.root.context
                )
            )
        } else if (messageBundle.member?.isBanned() == true) {
            itemBinding.subtitleText.setTextColor(
                getResourceColor(
                    R.color.moderated_chat_item_color,
                    itemBinding.root.context
                )
            )
        } else if (messageBundle.member?.ralrivio == true) {
            itemBinding.subtitleText.setTextColor(getResourceColor(R.color.gray_for_text, itemBinding.root.context))
        } else {
            itemBinding.subtitleText.setTextColor(getResourceColor(R.color.gray_for_text, itemBinding.root.context))
        }

        // Same label precedence as for text messages: owner or ralrivio, then moderator, then
        // premium, then default.
        if (messageBundle.member?.isOwner() == true || messageBundle.member?.ralrivio == true) {
            itemBinding.ownerIcon.makeVisible()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.light_blue, itemBinding.root.context))
        } else if (messageBundle.member?.isModerator() == true) {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.item_moderated_ralrivio, itemBinding.root.context))
        } else if (messageBundle.member?.premium == true) {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.gold, itemBinding.root.context))
        } else {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.moderated_chat_item_color, itemBinding.root.context))
        }

        // With no store, the image loads normally. A Connected store that is ready loads with
        // createDependencies false. A Connected store that is not ready loads with true, which
        // skips the memory cache. Any other state starts no load at all.
        val storeImpl = SettingsHolder.store
        if (storeImpl != null) {
            if (storeImpl.state == ConnectionState.Connected) {
                val isAuth = storeImpl.isReady()
                if (isAuth) {
                    bindReferenceMessage(messageBundle, false, onReferencedClick)
                } else {
                    bindReferenceMessage(messageBundle, true, onReferencedClick)
                }
            } else {
                // In this case no request is made. The row shows its idle state, a placeholder
                // with the download button, and waits for the user to tap download.
                itemBinding.stop.makeGone()
                itemBinding.download.makeVisible()
                itemBinding.progress.makeGone()
                itemBinding.image2.setImageResource(R.drawable.ic_placeholder)
            }
        } else {
            bindReferenceMessage(messageBundle, false, onReferencedClick)
        }

        // A manual download always passes false, whatever flag the automatic path chose earlier.
        itemBinding.download.setDebouncedClickListener {
            bindReferenceMessage(messageBundle, false, onReferencedClick)
        }
        itemBinding.stop.setDebouncedClickListener {
            // The request is cleared before the placeholder is set, so a load that finishes later
            // cannot replace the placeholder.
            Glide.with(itemBinding.root.context).clear(itemBinding.image2)
            itemBinding.stop.makeGone()
            itemBinding.download.makeVisible()
            itemBinding.progress.makeGone()
            itemBinding.image2.setImageResource(R.drawable.ic_placeholder)
        }

        // Only ralrivio avatars open the member. The empty listener replaces a listener left by an
        // earlier bind.
        if (messageBundle.member?.ralrivio == true) {
            itemBinding.avatar.isClickable = true
            itemBinding.avatar.setOnClickListener {
                onRalrivioAvatarClick.invoke(messageBundle.member)
            }
        } else {
            itemBinding.avatar.isClickable = false
            itemBinding.avatar.setOnClickListener { }
        }
    }

    /**
     * Both branches show progress and stop and hide download before loading. The branches differ
     * in whether the reference view is shown and in the corner style of the image.
     */
    private fun bindReferenceMessage(
        messageBundle: ChatRoomListMessage,
        createDependencies: Boolean = false,
        onReferencedClick: (String, String) -> Unit
    ) {
        // A null or empty referencedMessageId counts as having no reference, so the message takes
        // the else branch.
        if (messageBundle.message.referencedMessageId?.isNotEmpty() == true) {
            val messageData = messageBundle.message.data

            itemBinding.progress.makeVisible()
            itemBinding.stop.makeVisible()
            itemBinding.download.makeInvisible()

            // A message with a reference rounds only the bottom-right corner of its image.
            itemBinding.image2.loadImageWithProgress(
                url = messageData,
                progressBindingBar = itemBinding.progress,
                downloadBindingButton = itemBinding.download,
                stopBinding = itemBinding.stop,
                roundedCorners = CorrectTipLiveViewModel.CornerType.BOTTOM_RIGHT,
                createDependencies = createDependencies
            )

            val messageReference = itemBinding.referenceMessage
            bindItem(
                messageBundle,
                messageReference,
                onReferencedClick
            )
        } else {
            val messageReference = itemBinding.referenceMessage
            // The reference view is hidden explicitly, so a reused row does not keep the reference
            // from an earlier message.
            messageReference.makeGone()
            val messageData = messageBundle.message.data

            itemBinding.progress.makeVisible()
            itemBinding.stop.makeVisible()
            itemBinding.download.makeInvisible()

            itemBinding.image2.loadSized(
                url = messageData,
                progressBindingBar = itemBinding.progress,
                downloadBindingButton = itemBinding.download,
                stopBinding = itemBinding.stop,
                createDependencies = createDependencies
            )
        }
    }
}

/**
 * The progress load under the names this row passes: the download button is shown again when the
 * load fails, the stop button is hidden once it ends, and createDependencies skips the memory
 * cache.
 */
private fun ImageView?.loadImageWithProgress(
    url: String?,
    progressBindingBar: ProgressBar?,
    downloadBindingButton: View?,
    stopBinding: View?,
    roundedCorners: CorrectTipLiveViewModel.CornerType,
    createDependencies: Boolean,
) = loadImageWithProgress(
    imageUrl = url,
    progressBar = progressBindingBar,
    progressBarContainerView = downloadBindingButton,
    errorView = stopBinding,
    cornerType = roundedCorners,
    skipMemoryCache = createDependencies,
)

/** The same load for a message without a reference, with the default corners. */
private fun ImageView?.loadSized(
    url: String?,
    progressBindingBar: ProgressBar?,
    downloadBindingButton: View?,
    stopBinding: View?,
    createDependencies: Boolean,
) = loadImageWithProgress(
    imageUrl = url,
    progressBar = progressBindingBar,
    progressBarContainerView = downloadBindingButton,
    errorView = stopBinding,
    skipMemoryCache = createDependencies,
)
