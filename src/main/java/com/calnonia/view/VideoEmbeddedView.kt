/*
 * Plays one video inside a list row, with a cover image, play and pause buttons, an unmute button
 * and a seek slider, and reports watched time through callbacks. setVideo must run first: it
 * stores the callbacks and wires the buttons. The first play press calls prepareVideo, whose
 * prepared listener captures the MediaPlayer that the slider, the unmute button and
 * VideoProgressUpdater read. Each play press records videoStartTime and posts the updater on the
 * main-thread handler. Pause, completion and stop measure wall-clock time since that press, report
 * it in whole seconds, and reset videoStartTime to zero.
 */
package com.calnonia.view

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import com.calnonia.R
import app.ui.binding.VideoEmbeddedBinding
import app.extensions.loadImageTransformed
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.audio2.logVerbose
import app.audio2.logWarning
import app.audio3.ThemeResources

class VideoEmbeddedView : VideoEmbeddedViewBase {

    /**
     * Inflated and attached by the constructor; every other method reads it.
     */
    internal lateinit var binding: VideoEmbeddedBinding
        private set

    constructor(context: Context?,
                attrs: AttributeSet
    ) : super(context, attrs) { inflateBinding() }

    /**
     * Built once and reused, so removeCallbacks in stop() removes the same instance that the play
     * press posted.
     */
    private val moveSeekBarThread: Runnable by lazy { VideoProgressUpdater(this) }

    /**
     * Player position in ms at the last play press, reported in seconds as the start of the
     * watched period, e.g. 12 500 becomes 12.
     */
    private var lastPositionMs = 0
    /**
     * Zero means no playback is being timed; stop(), pause and completion reset it to zero.
     */
    private var videoStartTime : Long = 0
    /**
     * Set only by the prepared listener and cleared by VideoProgressUpdater on failure; while
     * null, unmute and seek calls do nothing.
     */
    internal var mediaPlayer: MediaPlayer? = null

    internal var onUpdatePos : ((Int) -> Unit)? = null
    private var onVideoReproduced : ((Long, Int) -> Unit)? = null
    private var onUserPause: ((Int, Long) -> Unit)? = null

    /**
     * Bound to the main looper, so the updater's slider writes run on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())

    fun inflateBinding(){
        binding = VideoEmbeddedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun stop(onStop: (Int)-> Unit = {}) {
        logVerbose(TAG, "stop")
        // Acts only if playback was started and not yet stopped, paused or completed, so a repeated
        // stop() does nothing.
        if(videoStartTime > 0) {
            val finishedTime = System.currentTimeMillis()

            binding.video.stopPlayback()
            binding.pauseVideo.makeGone()
            binding.playVideo.makeVisible()

            var progress = 0
            // The read comes after stopPlayback, so it may throw; any exception leaves progress at
            // 0, which is only logged.
            try { progress = mediaPlayer?.currentPosition ?: 0 } catch (ignore : Exception){ }

            handler.removeCallbacks(moveSeekBarThread)

            val diff = finishedTime - videoStartTime
            // Both values are truncated to seconds: a play at 10 000 ms and a stop at 25 400 ms
            // give a diff of 15 400, reported as 15.
            onVideoReproduced?.invoke(diff / 1000, lastPositionMs / 1000)

            logVerbose(TAG, "videoStartTime :: $videoStartTime")
            logVerbose(TAG, "finishedTime :: $finishedTime")
            logVerbose(TAG, "diff :: $diff")

            // onStop receives milliseconds, not seconds, and only for a positive period.
            if (diff > 0) {
                logVerbose(TAG, "stop :: onStop :: $progress")
                onStop(diff.toInt())
            }
            videoStartTime = 0
        }
    }

    fun setVideo(
        videoUri: String,
        coverUrl: String?,
        useV2Logo: Boolean = false,
        onVideoReproduced: (Long, Int) -> Unit,
        onUserPause: (Int, Long) -> Unit,
        onUpdatePos: (Int)-> Unit = {},
        onVideoReady: (() -> Unit) = {},
        savedPosition: Int? = null
    ) {
        this.onVideoReproduced = onVideoReproduced
        this.onUserPause = onUserPause
        this.onUpdatePos = onUpdatePos

        // The 32 dp top padding matches the padding restored in onStopTrackingTouch.
        val top = ThemeResources.dpToPx(resources, 32f).toInt()
        binding.slider.setPadding(0, top, 0, 0)

        // Hides itself and restores full volume; before the player is prepared, it only hides.
        binding.silence.setDebouncedClickListener {
            binding.silence.makeInvisible()
            mediaPlayer?.setVolume(1f, 1f)
        }

        binding.playVideo.makeVisible()
        binding.playVideo.setDebouncedClickListener {
            binding.thumbnail.makeGone()
            binding.thumbnailBlur.makeGone()
            binding.video.makeVisible()
            // The video is opened again only when no prepared player is held, so a paused video resumes.
            if (binding.video.duration <= 0) prepareVideo(videoUri, savedPosition, onVideoReady, onVideoReproduced)

            // lastPositionMs is read before start(), so it holds the resume point; on the first
            // press the player is not prepared yet, so it is 0.
            videoStartTime = System.currentTimeMillis()
            lastPositionMs = try { mediaPlayer?.currentPosition ?: 0 } catch (ignore : Exception){ 0 }

            binding.video.start()
            // The first update runs after 100 ms; the updater reposts itself only while the video
            // plays.
            handler.postDelayed(moveSeekBarThread, 100)

            binding.playVideo.makeGone()
            binding.pauseVideo.makeVisible()
        }
        // The updater is not removed here; it stops rescheduling once isPlaying turns false.
        binding.pauseVideo.setDebouncedClickListener {
            val finishedTime = System.currentTimeMillis()

            binding.video.pause()
            binding.playVideo.makeVisible()
            binding.pauseVideo.makeGone()

            var progress = 0
            try { progress = mediaPlayer?.currentPosition ?: 0 } catch (ignore : Exception){ }

            // videoStartTime is reset here, so stop() does not report this period again and the next play press starts a new measurement.
            val diff = (finishedTime - videoStartTime)
            videoStartTime = 0
            // The argument order differs between the callbacks: onUserPause gets (position,
            // elapsed) and onVideoReproduced gets (elapsed, start position), all in seconds.
            this.onUserPause?.invoke((progress / 1000), (diff / 1000))
            this.onVideoReproduced?.invoke(diff / 1000, lastPositionMs / 1000)
        }

        // Initial state: the cover and logo are shown and the video stays hidden until play is
        // pressed.
        binding.video.makeInvisible()
        binding.thumbnail.makeVisible()
        binding.thumbnailBlur.makeVisible()

        binding.thumbnail.loadImageTransformed(coverUrl)
        if (useV2Logo) binding.thumbnailBlur.setImageResource(R.drawable.ralrivio_logo_v2_sm)
        else binding.thumbnailBlur.setImageResource(R.drawable.ralrivio_logo_sm)
    }

    private fun prepareVideo(
        url: String,
        savedPosition: Int?,
        onVideoPrepared: () -> Unit,
        onMessageStatus: (Long, Int) -> Unit
    ) {
        binding.slider.makeVisible()
        // A 30 px oval thumb is shown only while dragging; it is cleared on prepare and when the
        // drag ends.
        val shapeDrawable = ShapeDrawable(OvalShape())
        shapeDrawable.intrinsicHeight = 30
        shapeDrawable.intrinsicWidth = 30
        binding.slider.thumb = shapeDrawable

        val themeResources = ThemeResources
        val height = themeResources.dpToPx(resources, 4f).toInt()
        val top = themeResources.dpToPx(resources, 32f).toInt()
        binding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags seek, so the progress set by the updater (fromUser false) does not
                // feed back into seekTo.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Adds 4 dp of bottom padding while the user drags.
                binding.slider.setPadding(0, top, 0, height)
                binding.slider.thumb = shapeDrawable
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.slider.setPadding(0, top, 0, 0)
                binding.slider.thumb = null
            }
        })
        try {
            binding.video.setVideoPath(url)

            binding.video.setOnPreparedListener { mp ->
                this.mediaPlayer = mp
                // A null or zero savedPosition both start at 0.
                if (savedPosition != null && savedPosition != 0) {
                    mp.seekTo(savedPosition)
                } else mp.seekTo(0)

                // The slider range is in ms, so its progress, seekTo and currentPosition all share
                // one unit.
                binding.slider.max = mp.duration
                binding.slider.thumb = null
                onVideoPrepared()
            }
            binding.video.setOnErrorListener { mp, what, extra ->
                logWarning(TAG, "setOnErrorListener")
                logWarning(TAG, "$mp - $what - $extra")
                // Returning true marks the error as handled, so VideoView neither shows its error
                // dialog nor calls the completion listener.
                true
            }
            binding.video.setOnCompletionListener {
                logVerbose(TAG, "setOnCompletionListener")
                val finishedTime = System.currentTimeMillis()
                // Elapsed time since the last play press, reported like pause in whole seconds.
                val diff = (finishedTime - videoStartTime)
                val elapsedTimeInSeconds = diff / 1000
                onMessageStatus(elapsedTimeInSeconds, lastPositionMs / 1000)

                binding.playVideo.makeVisible()
                binding.pauseVideo.makeGone()
                // Rewinds the slider so the next play press starts a new period.
                binding.slider.progress = 0
                videoStartTime = 0
            }
            binding.video.setOnInfoListener { _, what, extra ->
                logVerbose(TAG, "setOnInfoListener::$what::$extra")
                true
            }

        } catch (e: Exception) {
            // Failures while setting the path or the listeners are only logged.
            logWarning(TAG, "${e.localizedMessage}")
        }
    }

    /** Stops playback and the progress updates, as [stop] does. */
    fun stopPlayback() = stop()

    /**
     * [setVideo] under the names the live video row uses: progress reports go to onVideoProgress,
     * user pauses to onVideoSeek and position updates to onTimerChanged. Taps are handled by the
     * view's own controls.
     */
    fun setVideo(
        uri: String,
        thumbnailUrl: String?,
        onVideoProgress: (Long, Int) -> Unit,
        onVideoSeek: (Int, Long) -> Unit,
        onTimerChanged: (Int) -> Unit,
        onClick: () -> Unit,
    ) = setVideo(
        videoUri = uri,
        coverUrl = thumbnailUrl,
        onVideoReproduced = onVideoProgress,
        onUserPause = onVideoSeek,
        onUpdatePos = onTimerChanged,
    )

    companion object { private const val TAG = "VIDEO_VIEW" }
}
