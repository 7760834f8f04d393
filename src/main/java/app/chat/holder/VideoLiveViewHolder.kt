/*
 * Shows a video message in an embedded player and sizes the player by whether the message is live.
 * bindMessage passes the data, with the sender's avatar as thumbnail, to setVideo, shows elapsed
 * time from onTimerChanged, sets the player's constraint layout, wires the long press and the
 * referenced message, and registers the holder as a lifecycle observer. That observer stops
 * playback on pause and unregisters itself on destroy, so these callbacks reach the holder only
 * after bindMessage has run.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.audio2.logVerbose
import app.audio3.ThemeResources
import app.audio3.formatRelativeTime
import app.extensions.makeVisible
import app.ui.binding.EmbeddedVideoBinding
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.view.VideoEmbeddedView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VideoLiveViewHolder(
    v: View,
    private val lifecycle: Lifecycle,
    private val onClick: (RalrivioMessage) -> Unit,
    private val onLongClick: ((RalrivioMessage) -> Unit)?,
    private val onReferencedClick: (messageId: String, ralrivioSectionID: String) -> Unit,
    private val onVideoLiveClick: (RalrivioMessage) -> Unit,
) : ReferencedMessageViewHolder(v), DefaultLifecycleObserver {

    /**
     * Formats a millisecond count as minutes and seconds; UTC keeps the local offset out, so 75000
     * gives "01:15".
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val binding = EmbeddedVideoBinding.bind(v)

    private fun formatTime(value: Long): String {
        // Values under 1000, including 0 and negatives, show as "00:01".
        return timeFormat.format(Date(maxOf(1_000, value)))
    }

    /**
     * Unregisters so the ended lifecycle no longer holds this holder.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {

        super.onPause(owner)
        logVerbose("CHAT_ADAPTER", "MessageVideoLiveViewHolder::onPause")
        // Playback stops whenever the owning lifecycle pauses.
        binding.embeddedVideo.stopPlayback()
    }

    fun bindMessage(ralrivioMessage: RalrivioMessage) {
        binding.titleText.text = formatRelativeTime(ralrivioMessage.timestamp) + " "
        val data = ralrivioMessage.data
        val isLive = ralrivioMessage.isVideoLive()

        binding.infoPanel.clipToOutline = true

        with(binding.embeddedVideo) {
            // The description label keeps its previous state until onTimerChanged first reports a
            // time, then shows that time formatted by formatTime.
            setVideo(
                uri = data,
                thumbnailUrl = ralrivioMessage.ralrivio?.avatarUrl,
                onVideoProgress = { _, _ -> },
                onVideoSeek = { _, _ -> },
                onTimerChanged = { time ->
                    this@VideoLiveViewHolder.binding.descriptionText.makeVisible()
                    this@VideoLiveViewHolder.binding.descriptionText.text = formatTime(time.toLong())
                },
                onClick = {},
            )

            val res = binding.root.resources
            // Live videos span the parent: full width, 190 dp high with a 328:190 ratio, pinned to
            // the parent's top, start and end, where 0 is the parent id.
            if (isLive) {
                val playerHeightPx =
                    ThemeResources.dpToPx(res, 190f).toInt()

                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = playerHeightPx
                    matchConstraintMinHeight = playerHeightPx
                    topToTop = 0
                    endToEnd = 0
                    startToStart = 0
                    dimensionRatio = "328:190"
                }
                // Assigning the edited params back makes the view apply them.
                layoutParams = this@with.layoutParams
            } else {
                // Other videos take their height in dp from extra.height, or 190 dp when it is
                // missing, and their ratio from extra.width:extra.height with 1 for a missing
                // side; for 320 by 180 that is 180 dp high at "320:180".
                val playerHeightPx =
                    ThemeResources.dpToPx(res, ralrivioMessage.extra?.height?.toFloat() ?: 190f)
                        .toInt()

                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = playerHeightPx
                    // -1 clears the end constraint, so with a horizontal bias of 0 the player sits
                    // at the start with content width.
                    endToEnd = -1
                    topToTop = 0
                    startToStart = 0
                    horizontalBias = 0f
                    dimensionRatio = "${ralrivioMessage.extra?.width ?: 1}:${
                        ralrivioMessage.extra?.height ?: 1
                    }"
                }
                layoutParams = this@with.layoutParams
                this@VideoLiveViewHolder.binding.embeddedVideo.invalidate()
            }
        }

        binding.root.setOnLongClickListener {
            onLongClick?.invoke(ralrivioMessage)
            true
        }

        bindReferencedMessage(
            ralrivioMessage,
            binding.playerContainer,
            onReferencedClick
        )

        // Runs on every bind, after the views and handlers are set.
        lifecycle.addObserver(this)
    }
}
