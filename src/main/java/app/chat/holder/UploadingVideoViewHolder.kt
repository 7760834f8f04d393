/*
 * Shows a video that is being uploaded, with its relative time and controls that depend on whether
 * the upload failed. bindMessage sets the text, wires the play button to onCancelClick and the
 * close button to onRetryClick, then loads the message's data into a VideoView.
 */
package app.chat.holder

import android.view.View
import app.audio3.formatRelativeTime
import app.extensions.makeGone
import app.extensions.makeVisible
import app.ui.binding.PlaybackControlsBinding
import app.ui.binding.VideoPanelBinding
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage

class UploadingVideoViewHolder(
    private val v: View,
    private val onRetryClick: ((RalrivioMessage) -> Unit)?,
    private val onCancelClick: ((RalrivioMessage) -> Unit)?,
) : ReferencedMessageViewHolder(v) {

    private val binding = VideoPanelBinding.bind(v)
    private val videoBinding = PlaybackControlsBinding.bind(v)

    fun bindMessage(ralrivioMessage: RalrivioMessage) {

        with(v) {
            binding.messageText.setText(formatRelativeTime(ralrivioMessage.timestamp) + " ")
            videoBinding.playButton.setOnClickListener { onCancelClick?.invoke(ralrivioMessage) }
            videoBinding.closeButton.setOnClickListener { onRetryClick?.invoke(ralrivioMessage) }

            when (ralrivioMessage.viewType) {
                // A failed upload shows only the close button, which calls onRetryClick; every
                // other view type shows the play button and the progress bar instead.
                ChatViewType.UPLOADING_VIDEO_FAILED -> {
                    videoBinding.playButton.makeGone()
                    videoBinding.progressBar.makeGone()
                    videoBinding.closeButton.makeVisible()
                }

                else -> {
                    videoBinding.playButton.makeVisible()
                    videoBinding.progressBar.makeVisible()
                    videoBinding.closeButton.makeGone()
                }
            }

            val videoView = binding.videoView

            val uri = ralrivioMessage.data

            try {
                videoView.setVideoPath(uri)
                // Once the video is prepared, it is positioned at 100 ms.
                videoView.setOnPreparedListener { _ ->
                    val centerPosition = 100

                    videoView.seekTo(centerPosition)
                }
            } catch (_: Exception) {
            }
        }
    }
}
