/*
 * Repeated task that the video view posts on play: each run copies the player position into the
 * slider and onUpdatePos, then posts itself again.
 */
package com.calnonia.view

import app.audio2.logInfo

/** Moves the slider along with playback and reschedules itself every 100 ms while the video plays. */
class VideoProgressUpdater internal constructor(private val videoView: VideoEmbeddedView) : Runnable {

    override fun run() {
        try { return videoView.let { videoView ->
            if (videoView.mediaPlayer == null) return
            // Without a player, or once playback has paused or ended, the task does not repost,
            // which ends the loop; the next play press posts it again.
            if (videoView.mediaPlayer?.isPlaying == true) {
                var currentPosition = 0
                try { currentPosition = videoView.mediaPlayer?.currentPosition ?: 0 } catch (ignore : Exception){ }
                videoView.binding.slider.progress = currentPosition
                videoView.onUpdatePos?.invoke(currentPosition)

                videoView.handler.postDelayed(this, 100)
            }}
        } catch (e: Exception) {
            logInfo("CUSTOM_VIDEO", "MessageVideoViewHolder :: $e")
            // Any failure releases the player and clears the reference, so later runs return at
            // once.
            videoView.mediaPlayer?.release()
            videoView.mediaPlayer = null
        }
    }
}
