/*
 * Binds a chat row for an image upload that is either in progress or has failed. It follows the
 * same pattern as the audio upload row: it sets a time label, routes cancel and retry taps to
 * optional callbacks and toggles controls by view type. It also loads a preview of the local file
 * into the icon. The same progress view is both toggled here and handed to the image loader.
 */
package app.chat.holder

import android.view.View
import app.audio3.formatRelativeTime
import app.extensions.loadImageWithProgress
import app.extensions.makeGone
import app.extensions.makeVisible
import app.ui.binding.IncludedItemBinding
import app.ui.binding.PlaybackControlsBinding
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage

class ImageUploadViewHolder(
    v: View,
    private val onRetryClick: ((RalrivioMessage) -> Unit)?,
    private val onCancelClick: ((RalrivioMessage) -> Unit)?
) : ReferencedMessageViewHolder(v) {
    /**
     * Two bindings are made over the same root view: one supplies the time label and icon, the
     * other the cancel, retry and progress controls.
     */
    private val baseBinding = IncludedItemBinding.bind(v)
    private val binding = PlaybackControlsBinding.bind(v)

    fun bind(ralrivioMessage: RalrivioMessage) {
        baseBinding.nameText.text = formatRelativeTime(ralrivioMessage.timestamp) + " "
        binding.cancel.setOnClickListener {
            cancelClick(ralrivioMessage, it)
        }
        binding.retry.setOnClickListener {
            retryClick(ralrivioMessage, it)
        }
        // Only UPLOADING_IMAGE_FAILED hides cancel and progress and shows retry; any other view
        // type shows the upload controls.
        when (ralrivioMessage.viewType) {
            ChatViewType.UPLOADING_IMAGE_FAILED -> {
                binding.cancel.makeGone()
                binding.progress.makeGone()
                binding.retry.makeVisible()
            }

            else -> {
                binding.cancel.makeVisible()
                binding.progress.makeVisible()
                binding.retry.makeGone()
            }
        }
        // The message data holds the local path of the image being uploaded.
        val imagePath = ralrivioMessage.data
        baseBinding.icon.loadImageWithProgress(
            imageUrl = "file://${imagePath}",
            progressBar = binding.progress
        )
    }

    private fun retryClick(
        ralrivioMessage: RalrivioMessage,
        v: View
    ) {
        onRetryClick?.invoke(ralrivioMessage)
    }

    private fun cancelClick(
        ralrivioMessage: RalrivioMessage,
        v: View
    ) {
        onCancelClick?.invoke(ralrivioMessage)
    }

    fun bindMessage(message: RalrivioMessage) = bind(message)
}
