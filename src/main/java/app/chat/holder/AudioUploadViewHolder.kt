/*
 * Binds a chat row for an audio upload that is either in progress or has failed. It shows the
 * message time and wires the cancel and retry buttons to the caller's optional callbacks. It then
 * picks which controls are visible from the message's view type. Since the click listeners capture
 * the message, bind must run on every rebind of a recycled holder.
 */
package app.chat.holder

import android.view.View
import app.audio3.formatRelativeTime
import app.extensions.makeGone
import app.extensions.makeVisible
import app.ui.binding.PlaybackControlsBinding
import app.ui.binding.SeekBarBinding
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage

/**
 * Both callbacks may be null, and then the buttons still get listeners but a tap does nothing.
 */
class AudioUploadViewHolder(
    v: View,
    private val onRetryClick: ((RalrivioMessage) -> Unit)?,
    private val onCancelClick: ((RalrivioMessage) -> Unit)?
) : ReferencedMessageViewHolder(v) {
    private val baseBinding = SeekBarBinding.bind(v)
    private val binding = PlaybackControlsBinding.bind(v)

    /**
     * The listeners are replaced on each call, so a recycled holder reports the message it shows
     * now and not one it showed earlier.
     */
    fun bind(ralrivioMessage: RalrivioMessage) {
        baseBinding.labelText.text = formatRelativeTime(ralrivioMessage.timestamp) + " "
        binding.cancel.setOnClickListener {
            cancelClick(ralrivioMessage, it)
        }
        binding.retry.setOnClickListener {
            retryClick(ralrivioMessage, it)
        }
        // Only UPLOADING_AUDIO_FAILED shows retry alone. Every other view type, whatever it is,
        // shows cancel and progress with retry hidden.
        when (ralrivioMessage.viewType) {
            ChatViewType.UPLOADING_AUDIO_FAILED -> {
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
