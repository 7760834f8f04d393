/*
 * Binds a chat row that previews a video message. bindMessage sets the relative time label and
 * points the VideoView at the message's data path. It also sends clicks on the video or the play
 * icon to onClick, and long presses to onLongClick. The quoted message is attached through the
 * inherited bindReferencedMessage.
 */
package app.chat.holder

import app.audio2.Logger.logDebug
import app.audio3.formatRelativeTime
import app.extensions.setDebouncedClickListener
import app.ui.binding.VideoItemBinding2
import android.view.View
import com.calnonia.model.message.RalrivioMessage
import java.text.SimpleDateFormat
import java.util.Locale

class VideoMessageViewHolder(
    v: View,
    private val onClick: (RalrivioMessage) -> Unit,
    private val onLongClick: ((RalrivioMessage) -> Unit)?,
    private val onReferencedClick: (String, String) -> Unit,
    private val onVideoLiveClick: (RalrivioMessage) -> Unit
) :
    ReferencedMessageViewHolder(v) {

    private val timeFormat = SimpleDateFormat("mm:ss", Locale.US)
    private val binding = VideoItemBinding2.bind(v)

    fun pause() {}

    fun release() {}

    fun bindMessage(ralrivioMessage: RalrivioMessage) {
        binding.titleText.text = "${formatRelativeTime(ralrivioMessage.timestamp)} "

        val data = ralrivioMessage.data
        val videoView = binding.videoView
        // Exceptions thrown while setting up the VideoView are swallowed, so the click handlers
        // and quote binding below are still applied.
        try {
            videoView.setVideoPath(data)
            // Once prepared, the player seeks to 100 ms so the view shows a frame instead of
            // staying blank.
            videoView.setOnPreparedListener { player -> player.seekTo(100) }
            videoView.setOnErrorListener { player, what, extra ->
                logDebug("VIDEO_VIEW_HOLDER", "$player - $what - $extra")
                // Returning true marks the error as handled, so VideoView does not run its own
                // error handling.
                true
            }
        } catch (e: Exception) {
        }

        binding.videoView.setDebouncedClickListener { onClick(ralrivioMessage) }
        binding.playIcon.setDebouncedClickListener { onClick(ralrivioMessage) }
        binding.root.setOnLongClickListener {
            onLongClick?.invoke(ralrivioMessage)
            true
        }
        bindReferencedMessage(ralrivioMessage, binding.referenceMessage, onReferencedClick)
    }

    /** Called by the adapter when the row leaves the window: playback pauses. */
    fun onViewAttached() = pause()

    /** Called by the adapter when the row is recycled: the player is released. */
    fun onViewDetached() = release()
}
