/*
 * Plays a video whose path arrives as an intent extra, full screen with a close button.
 * createIntent stores the path under a private key, and initViews reads it back, anchors a
 * MediaController to the VideoView and starts playback only once the view reports the source is
 * prepared.
 */
package com.calnonia.presentation.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import app.extensions.makeGone
import app.ui.binding.VideoDetailBinding

class VideoDetailActivity : Hilt_VideoDetailActivity<VideoDetailBinding>() {

    override val binding: VideoDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        VideoDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdgeTopInsets()
        // Null when the activity was started without the extra.
        val uri = intent.getStringExtra(EXTRA_URL)
        val controller = MediaController(this)
        binding.closeButton.setOnClickListener { finish() }

        binding.videoView.run {
            try {
                controller.setAnchorView(this)
                setMediaController(controller)
                setVideoPath(uri)
                // The progress indicator stays visible until preparation finishes; the controller
                // is then shown for 1500 ms.
                setOnPreparedListener {
                    controller.show(1500)
                    binding.videoView.start()
                    binding.progress.makeGone()
                }
            } catch (e: Exception) {
                println("Video Play Error :${e.message}")
            }
            // Tapping the video calls start again, so a paused video resumes from where it
            // stopped.
            binding.videoView.setOnClickListener {
                binding.videoView.start()
            }
        }
    }

    companion object {
        private const val EXTRA_URL = "arg.url"

        fun createIntent(context: Context, uri: String): Intent {
            return Intent(context, VideoDetailActivity::class.java).apply {
                putExtra(EXTRA_URL, uri)
            }
        }
    }

}
