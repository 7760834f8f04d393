/*
 * Shows an audio chat message with play and pause buttons, a waveform seek bar and a time label,
 * and mirrors the shared AudioPlayer's state into them. bindMessage fills the views from a
 * RalrivioMessage, stores it as currentMessage and wires clicks that start, pause, resume or seek
 * playback. Pressing play makes this holder the player's primary listener. The player then calls
 * back through the PlayerListener methods, which compare currentMessage's data with the player's
 * current URL and show the idle look when they differ. duration and isSeeking are shared between
 * these callbacks and the click handlers.
 */
package app.chat.holder

import kotlin.text.substringBefore as V0
import android.view.View
import app.audio2.AudioPlayer
import app.audio3.formatRelativeTime
import app.extensions.loadSized
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setTint
import app.ui.binding.AudioMessageBinding
import app.waveform.OnProgressChangedListener
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.view.audio.WaveformSeekBar
import java.util.Random

class AudioMessageViewHolder(
    private val v: View,
    private val audioPlayer: AudioPlayer,
    private val onMessageClick: ((RalrivioMessage) -> Unit)?,
    private val onReferencedClick: (messageId: String, ralrivioSectionID: String) -> Unit,
) : ReferencedMessageViewHolder(v), AudioPlayer.PlayerListener {

    private val binding = AudioMessageBinding.bind(v)

    /**
     * Bounds for the random placeholder samples; the upper bound is exclusive, so each sample is 1
     * to 9.
     */
    private val minSample = 1
    private val maxSample = 10
    /**
     * Track length as reported by updateMax; it stays 0 until then, which blocks progress updates
     * and makes any seek target 0.
     */
    private var duration: Int = 0
    /**
     * Set after the pause button is pressed, so the next play press resumes the same track with
     * start() rather than loading it again.
     */
    private var isSeeking: Boolean = false

    private var currentMessage: RalrivioMessage? = null

    private val random = Random()

    /**
     * Compares the bound message's data, or an empty string when none is bound, with the URL the
     * player holds.
     */
    private fun isCurrentAudioActive(): Boolean {
        return audioPlayer.isCurrentUrl(currentMessage?.data.orEmpty())
    }

    // region AudioPlayer.PlayerListener

    override fun updateDuration(duration: String, source: String?) {
        binding.timeText.text = duration
    }

    override fun updateMax(progress: Int, source: String?) {
        duration = progress
    }

    override fun updateProgress(progress: Int, source: String?) {
        // The player may still call a holder that now shows another message; that holder is put
        // back to the idle look and stops here.
        if (!isCurrentAudioActive()) {
            binding.rightButton.makeVisible()
            binding.rightButton.setTint(2131100827)
            binding.leftButton.makeGone()
            binding.waveformSeekBar.progress = 0
            isSeeking = false
            binding.timeText.text = v.context.getString(2131954015)
            return
        }

        if (audioPlayer.isPlaying()) {
            binding.rightButton.makeGone()
            binding.leftButton.makeVisible()
        }

        if (duration > 0) {
            // Converts the position to a percentage of duration, for example progress 30000 of
            // duration 120000 gives 25.
            binding.waveformSeekBar.progress = (progress * 100 / duration)
        }
    }

    override fun updatePlay(source: String?) {
        if (!isCurrentAudioActive()) {
            return
        }

        binding.rightButton.makeGone()
        binding.leftButton.makeVisible()
        binding.leftButton.setTint(2131100827)
    }

    override fun onStopped(
        duration: String?,
        filename: String?,
        data: String?,
        position: Int,
        resumeOffset: Int,
        wasPlaying: Boolean,
        source: String?,
    ) {
        // Resets to the idle look without checking isCurrentAudioActive, unlike the other
        // callbacks.
        binding.rightButton.makeVisible()
        binding.rightButton.setTint(2131100913)
        binding.leftButton.makeGone()
        binding.waveformSeekBar.progress = 0
        binding.timeText.text = v.context.getString(2131954015)
        isSeeking = false
        binding.timeText.text = v.context.getString(2131954015)
    }

    override fun onReset() {
        if (!isCurrentAudioActive()) {
            return
        }

        binding.rightButton.makeVisible()
        binding.rightButton.setTint(2131100827)
        binding.leftButton.makeGone()
    }

    override fun updateTrackInfo(album: String?, title: String?) {}

    override fun showTrackInfo(title: String?, album: String?) {}

    // endregion

    fun bindMessage(ralrivioMessage: RalrivioMessage) {

        currentMessage = ralrivioMessage

        binding.actionIcon.loadSized(ralrivioMessage.ralrivio?.avatarUrl, circleCrop = true)

        // Random placeholder waveform
        val samples = IntArray(100)
        for (i in samples.indices) {
            // nextInt(9) returns 0 to 8, so adding 1 gives 1 to 9.
            samples[i] = random.nextInt(maxSample - minSample) + minSample
        }
        binding.waveformSeekBar.setSample(samples)

        if (ralrivioMessage.extra?.title.isNullOrEmpty()) {
            binding.titleText.makeGone()
        } else {
            binding.titleText.makeVisible()
            binding.titleText.text = ralrivioMessage.extra?.title
        }

        binding.durationText.text = formatRelativeTime(ralrivioMessage.timestamp) + " "
        binding.timeText.text = binding.root.context.getString(2131954015)

        // A recycled holder bound to the message that is already loaded takes the listener back so
        // its views keep updating.
        if (audioPlayer.isCurrentUrl(ralrivioMessage.data)) {
            audioPlayer.setPrimaryListener(this)
        }

        binding.rightButton.setOnClickListener {
            // Resumes a paused track of this message without reloading it.
            if (isSeeking && audioPlayer.isCurrentUrl(ralrivioMessage.data)) {
                isSeeking = false
                audioPlayer.start()
                return@setOnClickListener
            }

            isSeeking = false
            // Another message's track is stopped before this one is loaded.
            if (!audioPlayer.isCurrentUrl(ralrivioMessage.data)) {
                audioPlayer.stop(false)
            }

            audioPlayer.setPrimaryListener(this)

            // Passes the part of sectionId before the first underscore via V0, or the whole string
            // when there is none, so "abc_12" becomes "abc".
            audioPlayer.play(
                ralrivioMessage.data,
                ralrivioMessage.ralrivioName,
                ralrivioMessage.sectionId.V0("_"),
                ralrivioMessage.id,
            )
            audioPlayer.start()
            audioPlayer.setCompletionListener()
        }

        binding.leftButton.setOnClickListener {
            isSeeking = true
            audioPlayer.pause()
        }

        binding.waveformSeekBar.setOnProgressChanged(object : OnProgressChangedListener {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                if (fromUser) {
                    // Inverse of the mapping in updateProgress: 25 with duration 120000 seeks to
                    // 30000; changes made from code rather than by the user are ignored.
                    val seekValue = progress * duration / 100
                    audioPlayer.seekTo(seekValue)
                }
            }
        })

        // A long press, not a tap, invokes onMessageClick; returning true consumes the event.
        binding.root.setOnLongClickListener {
            onMessageClick?.invoke(ralrivioMessage)
            true
        }

        bindReferencedMessage(ralrivioMessage, binding.controlsLayout, onReferencedClick)
    }
}
