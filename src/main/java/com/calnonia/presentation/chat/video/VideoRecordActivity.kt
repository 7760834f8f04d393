/*
 * Records a short video with CameraView, shows a running timer, plays the result back in a
 * VideoView, and hands the file path and frame size to VideoMessagePresenter for publishing. The
 * presenter drives the screen through the VideoMessageView callbacks, while camera listener events
 * set the start time and the finished recording. recordedVideo links onVideoTaken to
 * sendRecordedVideo and is cleared by showStopping, and timerTask links the timer loop to
 * showIdle. The screen opens with a circular reveal centred on coordinates from the intent, and
 * the camera opens only once that reveal ends; closing runs the reveal in reverse.
 */
package com.calnonia.presentation.chat.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PointF
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.activity.viewModels
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import app.ui.binding.CameraLayoutBinding
import errors.handleError
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.audio2.logInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import app.analytics.BaseActivity

class VideoRecordActivity : Hilt_VideoRecordActivity<CameraLayoutBinding>(), VideoMessagePresenter.VideoMessageView {

    /**
     * Lazy without locking; the binding is inflated on first access from the activity.
     */
    override val binding: CameraLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        CameraLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Presenter scoped to this activity; initViews also registers the activity as its view through
     * attachView.
     */
    private val viewModel by viewModels<VideoMessagePresenter>()

    // Elapsed time is formatted as a date, so UTC keeps the zone offset out of the minutes
    private val timeWithMillisFormat = SimpleDateFormat("mm:ss:SS", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.US)

    /**
     * Wall-clock start of capture, set in onVideoRecordingStart. For example, a start of 10_000
     * and a current time of 12_040 give 2040 ms, which formatTime shows as 00:02:40.
     */
    private var recordStartTime = 0L

    /**
     * Filled from the intent extras only on first creation. Otherwise both stay 0, so
     * animateRevealOut then centres its circle on the top-left corner.
     */
    private var revealCenterX = 0
    private var revealCenterY = 0
    /**
     * Only the runnable posted most recently, because each updateTimer call replaces it. Removing
     * it stops the loop, since every earlier runnable has already run.
     */
    private var timerTask: Runnable? = null

    /**
     * Set in onVideoTaken, read by sendRecordedVideo and cleared by showStopping; null means there
     * is nothing to send.
     */
    private var recordedVideo: VideoResult? = null

    /**
     * The player that VideoView hands to the prepared callback; it is kept so onDestroy can
     * release it.
     */
    private var playbackPlayer: MediaPlayer? = null

    /**
     * Records whether the camera was open at onPause, so onResume reopens it only then and leaves
     * a camera closed by showReady closed.
     */
    private var cameraClosedOnPause = false

    /**
     * Shows the stop button and resets the timer label through showCancelled.
     */
    override fun showPreparing() {
        makeVisible(binding.stop)
        showCancelled()
    }

    override fun showRecording() {
        makeGone(binding.recordTime)
    }

    override fun showPaused() {
        makeGone(binding.reverseCamera)
    }

    /**
     * Switches from capture to review: the camera is closed and hidden so the VideoView shows the
     * recording, and hideLoading re-enables sending.
     */
    override fun showReady() {
        makeGone(binding.recordDot)
        makeGone(binding.stop)
        makeVisible(binding.play)
        makeVisible(binding.deleteVideo)
        makeVisible(binding.sendVideo)
        hideLoading()
        binding.camera.close()
        makeGone(binding.camera)
    }

    override fun showUploading() {
        makeInvisible(binding.startRecord)
    }

    /**
     * Stops timer updates by removing the pending runnable from the label's handler.
     */
    override fun showIdle() {
        timerTask?.let { binding.recordTime.handler.removeCallbacks(it) }
    }

    /**
     * Send stays disabled until hideLoading or showReady turns it back on.
     */
    override fun showLoading() {
        binding.sendVideo.isEnabled = false
    }

    override fun hideLoading() {
        binding.sendVideo.isEnabled = true
    }

    /**
     * Returns to capture mode: playback stops, the camera reopens, and recordedVideo is dropped,
     * so send does nothing until the next onVideoTaken.
     */
    override fun showStopping() {
        makeGone(binding.recordDot)
        makeGone(binding.stop)
        makeGone(binding.play)
        makeGone(binding.deleteVideo)
        makeGone(binding.sendVideo)
        makeVisible(binding.startRecord)
        makeVisible(binding.reverseCamera)
        binding.video.stopPlayback()
        makeGone(binding.video)
        makeVisible(binding.camera)
        binding.camera.open()
        recordedVideo = null
    }

    /**
     * formatTime(0L) gives 00:00:00 because the formatter runs in UTC.
     */
    override fun showCancelled() {
        makeVisible(binding.recordDot)
        makeVisible(binding.recordTime)
        binding.recordTime.text = formatTime(0L)
    }

    /**
     * The result is set before the reveal-out and finish, so the caller receives RESULT_OK.
     */
    override fun onPublishSuccess() {
        setResult(Activity.RESULT_OK)
        animateRevealOut()
        finish()
    }

    override fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun setupListeners() {
        binding.flashButton.setDebouncedClickListener {
            onPublishSuccess()
        }
        // Creates a fresh output file for each take; the timer starts later, in
        // onVideoRecordingStart, not on this click.
        binding.startRecord.setDebouncedClickListener {
            viewModel.onRecordingStopped()
            val file = createVideoFile()
            binding.camera.takeVideo(file)
        }
        binding.stop.setDebouncedClickListener {
            binding.camera.stopVideo()
        }
        binding.play.setDebouncedClickListener {
            binding.video.start()
        }
        // A facing of FRONT becomes BACK, and any other facing becomes FRONT.
        binding.reverseCamera.setDebouncedClickListener {
            binding.camera.facing =
                if (binding.camera.facing == Facing.FRONT) Facing.BACK else Facing.FRONT
        }
        binding.sendVideo.setDebouncedClickListener {
            sendRecordedVideo()
        }
        binding.deleteVideo.setDebouncedClickListener {
            viewModel.onRecordingStarted()
        }
        // Most callbacks here only log. Recording start, recording end and video taken are the
        // ones that change state.
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                logInfo("CUSTOM_VIDEO", "onCameraOpened")
            }

            override fun onCameraClosed() {
                logInfo("CUSTOM_VIDEO", "onCameraClosed")
            }

            override fun onCameraError(exception: CameraException) {
                logInfo("CUSTOM_VIDEO", "onCameraError")
            }

            override fun onPictureTaken(result: PictureResult) {
                logInfo("CUSTOM_VIDEO", "onPictureTaken")
            }

            override fun onVideoRecordingStart() {
                logInfo("CUSTOM_VIDEO", "onVideoRecordingStart")
                // Timing starts when capture actually begins, not on the button click.
                recordStartTime = System.currentTimeMillis()
                startTimer()
            }

            override fun onVideoRecordingEnd() {
                logInfo("CUSTOM_VIDEO", "onVideoRecordingEnd")
                viewModel.onRecordingReset()
            }

            override fun onVideoTaken(result: VideoResult) {
                logInfo("CUSTOM_VIDEO", "onVideoTaken")
                recordedVideo = result
                val size = result.size
                val rotation = result.rotation
                logInfo("CUSTOM_VIDEO", "onVideoTaken size:: $size")
                logInfo("CUSTOM_VIDEO", "onVideoTaken rotation:: $rotation")
                logInfo("CUSTOM_VIDEO", "onVideoTaken maxDuration:: ${result.maxDuration}")
                // Bytes divided by 1024² gives MiB; for example, 5_242_880 bytes logs 5.0.
                logInfo("CUSTOM_VIDEO", "VIDEO FILE IMAGE SIZE: ${recordedVideo!!.file.length() / (1024.0 * 1024.0)}")
                val videoView = binding.video
                makeVisible(videoView)
                try {
                    videoView.setVideoPath(result.file.path)
                    // The prepared callback keeps the player for later release and sets both
                    // channels to full volume.
                    videoView.setOnPreparedListener { mediaPlayer ->
                        playbackPlayer = mediaPlayer
                        mediaPlayer.setVolume(1f, 1f)
                    }
                } catch (e: Exception) {
                    logInfo("CUSTOM_VIDEO", "onOrientationChanged")
                }
            }

            override fun onOrientationChanged(orientation: Int) {
                logInfo("CUSTOM_VIDEO", "onOrientationChanged")
            }

            override fun onZoomChanged(
                newValue: Float,
                bounds: FloatArray,
                fingers: Array<out PointF>?
            ) {
                logInfo("CUSTOM_VIDEO", "onZoomChanged")
            }

            override fun onExposureCorrectionChanged(
                newValue: Float,
                bounds: FloatArray,
                fingers: Array<out PointF>?
            ) {
                logInfo("CUSTOM_VIDEO", "onExposureCorrectionChanged")
            }

            override fun onAutoFocusStart(point: PointF) {
                logInfo("CUSTOM_VIDEO", "onAutoFocusStart")
            }

            override fun onAutoFocusEnd(successful: Boolean, point: PointF) {
                logInfo("CUSTOM_VIDEO", "onAutoFocusEnd")
            }
        })
    }

    /**
     * Returns quietly when nothing is recorded. Height and width come from the file's metadata as
     * strings; a missing key is passed on as null.
     */
    private fun sendRecordedVideo() {
        val video = recordedVideo ?: return
        val videoFile = video.file
        logInfo("CUSTOM_VIDEO", "VIDEO FILE IMAGE SIZE: ${videoFile.length() / (1024.0 * 1024.0)}")
        val metaDataRetriever = MediaMetadataRetriever()
        metaDataRetriever.setDataSource(videoFile.path)
        val height = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val width = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        viewModel.publishVideo(videoFile.path, height?.toInt(), width?.toInt())
    }

    /**
     * Each call gives a new timestamped folder under the external cache directory.
     */
    private fun buildVideoDirectoryPath(): String =
        "${externalCacheDir?.absolutePath}/video/${System.currentTimeMillis()}"

    /**
     * mkdirs creates the folder, and an empty file is created if absent. The file name comes from
     * a second clock read, so it can differ from the folder's timestamp.
     */
    private fun createVideoFile(): File {
        val path = buildVideoDirectoryPath()
        File(path).mkdirs()
        val videoFile = File("$path/${System.currentTimeMillis()}.mp4")
        if (!videoFile.exists()) {
            logInfo("CUSTOM_VIDEO", "createNewFile:: ${videoFile.absolutePath}")
            videoFile.createNewFile()
        }
        logInfo("CUSTOM_VIDEO", "createNewFile :2: ${videoFile.absolutePath}")
        return videoFile
    }

    /**
     * Treats the elapsed milliseconds as an instant after the epoch; for example, 65_000 formats
     * as 01:05:00.
     */
    private fun formatTime(time: Long): String {
        return timeWithMillisFormat.format(Date(time))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onPublishSuccess()
    }

    /**
     * Any DENIED entry returns false; an empty array returns true.
     */
    private fun allPermissionsGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    /**
     * Destroys the camera and releases the playback player, then clears the reference so it is not
     * used again.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.camera.destroy()
        playbackPlayer?.release()
        playbackPlayer = null
    }

    /**
     * isOpened is read before close; otherwise the flag would always be false.
     */
    override fun onPause() {
        super.onPause()
        cameraClosedOnPause = binding.camera.isOpened
        binding.camera.close()
    }

    override fun onResume() {
        super.onResume()
        if (cameraClosedOnPause) {
            cameraClosedOnPause = false
            binding.camera.open()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When every permission is granted, the views are shown and the camera opens. On denial
        // nothing changes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (allPermissionsGranted(grantResults)) {
            makeVisible(binding.rootLayout)
            makeVisible(binding.camera)
            binding.camera.open()
        }
    }

    /**
     * Portrait is locked on every SDK level except O.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        enableEdgeToEdgeTopInsets()
        viewModel.attachView(this, lifecycle)
        // A missing extra or a missing intent both bind an empty section id.
        viewModel.bindRoom(intent?.extras?.getString("ARG_SECTION_ID", "") ?: "")
        // The reveal runs only on first creation and only when both coordinates are present.
        // Otherwise the views show and the camera opens at once.
        if (savedInstanceState == null && intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") &&
            intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")
        ) {
            revealCenterX = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0)
            revealCenterY = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0)
            val viewTreeObserver = binding.rootLayout.viewTreeObserver
            // The listener removes itself after the first layout, so the reveal runs once and only
            // after rootLayout has a measured size.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        animateRevealIn(revealCenterX, revealCenterY)
                        binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        } else {
            makeVisible(binding.rootLayout)
            makeVisible(binding.camera)
            binding.camera.open()
        }
        setupListeners()
    }

    /**
     * Each tick posts 50 ms ahead and updateTimer posts again, giving about 20 label updates a
     * second until showIdle removes the task.
     */
    private fun startTimer() {
        timerTask = Runnable { updateTimer() }
        binding.recordTime.postDelayed(timerTask, 50L)
    }

    private fun updateTimer() {
        val currTime = System.currentTimeMillis() - recordStartTime
        binding.recordTime.text = formatTime(currTime)
        startTimer()
    }

    private fun animateRevealIn(x: Int, y: Int) {
        // The radius is 1.1 times the longer side, so the circle covers the corners; for example,
        // a 1080×1920 layout gives 2112.
        val finalRadius = max(binding.rootLayout.width, binding.rootLayout.height) * 1.1f
        val circularReveal = ViewAnimationUtils.createCircularReveal(binding.rootLayout, x, y, 0f, finalRadius)
        circularReveal.duration = 400L
        circularReveal.interpolator = AccelerateInterpolator()
        makeVisible(binding.rootLayout)
        circularReveal.start()
        // The camera opens only when the reveal ends, so the preview starts after the animation.
        circularReveal.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) = Unit
            override fun onAnimationEnd(p0: Animator) {
                makeVisible(binding.camera)
                binding.camera.open()
            }
            override fun onAnimationCancel(p0: Animator) = Unit
            override fun onAnimationRepeat(p0: Animator) = Unit
        })
    }

    /**
     * Shrinks the circle from finalRadius to 0 around the stored centre, then hides the root and
     * finishes.
     */
    private fun animateRevealOut() {
        val finalRadius = max(binding.rootLayout.width, binding.rootLayout.height) * 1.1f
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(binding.rootLayout, revealCenterX, revealCenterY, finalRadius, 0f)
        circularReveal.duration = 400L
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                makeInvisible(binding.rootLayout)
                finish()
            }
        })
        circularReveal.start()
    }

    companion object {
        /**
         * The intent carries no extras, so an activity started this way skips the reveal and binds
         * an empty section id.
         */
        fun createIntent(context: Context) = Intent(context, VideoRecordActivity::class.java)
    }
}
