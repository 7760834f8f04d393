/*
 * Records a video with the camera view, shows a running elapsed-time label, plays the result back
 * in a video view, and passes the file path and dimensions to RecordVideoViewModel for upload. A
 * record click creates a new file and starts recording. The camera listener then starts the timer,
 * switches to playback controls when recording ends, and stores the result in recordedVideo. The
 * View callbacks show or hide the control set for each state. recordedVideo is shared by
 * onVideoTaken, the send button and showPreview. A finished upload ends the activity with the
 * MediaModel in the result intent.
 */
package com.calnonia.presentation.tips.edit_argument.record_video

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PointF
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.size.Size
import com.calnonia.model.media_files.MediaModel
import app.ui.binding.CameraScreenBinding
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

class TipArgumentVideoRecordActivity : HiltVideoRecordActivityBase<CameraScreenBinding>(),
    RecordVideoViewModel.View {

    private val secondsFormat = SimpleDateFormat("mm:ss", Locale.US)
    /**
     * SS pads milliseconds to at least two digits, so 61_005 ms prints "01:01:05" and 1_250 ms
     * prints "00:01:250". Hours are not shown, so the minutes wrap after 59.
     */
    private val millisFormat = SimpleDateFormat("mm:ss:SS").apply {
        // Formats an elapsed duration, so no local time zone offset may apply
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * The binding is created on first access with no locking, so it must only be touched from the
     * main thread.
     */
    override val binding: CameraScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        CameraScreenBinding.inflate(layoutInflater)
    }
    private val presenter: RecordVideoViewModel by viewModels()

    /**
     * Holds the most recently posted tick, because each tick replaces it; showUploadProgress
     * removes this one to end the loop.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Set when the camera reports that recording has started, not at the button press, so camera
     * start-up delay is not counted.
     */
    private var recordStartMillis: Long = 0L

    /**
     * Captured from the video view's prepared callback only so that onDestroy can release it.
     */
    private var mediaPlayer: MediaPlayer? = null
    fun viewBinding(): CameraScreenBinding = binding

    /**
     * Reads the clock on every call, so each recording goes into its own newly named folder.
     */
    private fun getVideoDirectoryPath(): String = "${externalCacheDir?.absolutePath}/video/${System.currentTimeMillis()}"

    /**
     * Builds <cache>/video/<millis>/<millis>.mp4. The two millis values are read separately and
     * may differ. The file is only created if it is not already there.
     */
    private fun createVideoFile(): File {
        val videoFolderList = getVideoDirectoryPath()
        File(videoFolderList).mkdirs()
        val file = File("$videoFolderList/${System.currentTimeMillis()}.mp4")
        if (!file.exists()) {
            logInfo(TAG, "createNewFile:: ${file.absolutePath}")
            file.createNewFile()
        }
        logInfo(TAG, "createNewFile :2: ${file.absolutePath}")
        return file
    }

    private fun formatRecordTime(timeMillis: Long): String {
        return millisFormat.format(Date(timeMillis))
    }

    /**
     * An empty result array, as when the request is cancelled, also counts as all granted, because
     * none returns true on an empty array.
     */
    private fun allPermissionsGranted(grantResults: IntArray): Boolean {
        return grantResults.none { it == PackageManager.PERMISSION_DENIED }
    }

    /**
     * Each run reposts itself after 50 ms, forming a loop on the label's handler. Only removing
     * the current timerRunnable stops it.
     */
    private fun scheduleTimerUpdate() {
        timerRunnable = Runnable {
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - recordStartMillis
            viewBinding().recordTime.text = formatRecordTime(elapsedTime)
            scheduleTimerUpdate() // Schedule the next update
        }
        // postDelayed on a view runs the tick on the main thread, where the label may be updated.
        viewBinding().recordTime.postDelayed(timerRunnable!!, 50) // Update every 50 ms
    }

    private fun setupListeners() {
        // Ends the screen with RESULT_OK and no data, the same path as back.
        binding.switchButton.setDebouncedClickListener {
            showMissingTipId()
        }
        // The view model is told first. The timer waits for onVideoRecordingStart rather than
        // starting here.
        binding.startRecord.setDebouncedClickListener {
            presenter.showRecordingControls()
            val videoFile: File = createVideoFile()
            binding.camera.takeVideo(videoFile)
        }

        binding.stop.setDebouncedClickListener {
            binding.camera.stopVideo()
        }

        binding.play.setDebouncedClickListener {
            binding.videoView.start()
        }

        binding.reverseCamera.setDebouncedClickListener {
            // True when the camera currently faces front, so each click toggles between the two
            // facings.
            val isBackFacing = binding.camera.facing == Facing.FRONT
            binding.camera.facing =
                if (isBackFacing)
                    Facing.BACK
                else
                    Facing.FRONT
        }

        binding.sendVideo.setDebouncedClickListener {
            // Does nothing until onVideoTaken sets recordedVideo, and again after showPreview
            // clears it.
            recordedVideo?.let {
                val videoFile: File = it.file

                logInfo(TAG, "VIDEO FILE IMAGE SIZE: ${(videoFile.length() / 1024.0) / 1024.0}")

                val metaDataRetriever = MediaMetadataRetriever()
                metaDataRetriever.setDataSource(videoFile.path)

                // The metadata values come back as strings. A null stays null through ?.toInt(),
                // while non-numeric text would throw NumberFormatException.
                val width = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height = metaDataRetriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
                )

                presenter.uploadVideo(
                    videoFile.path,
                    height?.toInt(),
                    width?.toInt()
                )
            }
        }

        binding.deleteVideo.setDebouncedClickListener {
            presenter.showInitialState()
        }

        binding.camera.addCameraListener(object : CameraListener() {
            override fun onAutoFocusEnd(keepFocus: Boolean, point: PointF) {
                logInfo(TAG, "onAutoFocusEnd")
            }

            override fun onAutoFocusStart(point: PointF) {
                logInfo(TAG, "onAutoFocusStart")
            }

            override fun onCameraClosed() {
                logInfo(TAG, "onCameraClosed")
            }

            override fun onCameraError(exc: CameraException) {
                logInfo(TAG, "onCameraError")
            }

            override fun onCameraOpened(options: CameraOptions) {
                logInfo(TAG, "onCameraOpened")
            }

            override fun onExposureCorrectionChanged(newValue: Float, bounds: FloatArray, fingers: Array<out PointF>?) {
                logInfo(TAG, "onExposureCorrectionChanged")
            }

            override fun onOrientationChanged(layout: Int) {
                logInfo(TAG, "onOrientationChanged")
            }

            override fun onPictureTaken(result: PictureResult) {
                logInfo(TAG, "onPictureTaken")
            }

            override fun onVideoRecordingEnd() {
                logInfo(TAG, "onVideoRecordingEnd")
                // Only the view model is told here; the recorded file arrives later in
                // onVideoTaken.
                presenter.showPlaybackControls()
            }

            override fun onVideoRecordingStart() {
                logInfo(TAG, "onVideoRecordingStart")
                recordStartMillis = System.currentTimeMillis()
                scheduleTimerUpdate()
            }

            override fun onVideoTaken(result: VideoResult) {
                logInfo(TAG, "onVideoTaken")
                // Kept so the send button can read the file and showPreview can drop it.
                recordedVideo = result
                recordedVideo!!.let {
                    val size: Size = it.size
                    val rotation: Int = it.rotation
                    logInfo(TAG, "onVideoTaken size:: $size")
                    logInfo(TAG, "onVideoTaken rotation:: $rotation")
                    logInfo(TAG, "onVideoTaken maxDuration:: ${it.maxDuration}")

                    val videoFile: File = it.file

                    logInfo(TAG, "VIDEO FILE IMAGE SIZE: ${(videoFile.length() / 1024.0) / 1024.0}")

                    val videoView = binding.videoView
                    videoView.makeVisible()
                    try {
                        videoView.setVideoPath(it.file.path)
                        // The prepared player loops at full volume. Playback only begins when the
                        // play button calls start.
                        videoView.setOnPreparedListener { mp ->
                            mediaPlayer = mp
                            mp.isLooping = true
                            mp.setVolume(1f, 1f)
                        }
                    } catch (e: Exception) {
                        logInfo(TAG, "onVideoTaken::ERROR:${e.localizedMessage}")
                    }
                }
            }

            override fun onZoomChanged(
                newValue: Float,
                bounds: FloatArray,
                fingers: Array<out PointF>?,
            ) {
                logInfo(TAG, "onZoomChanged")
            }

        })
    }

    private var recordedVideo: VideoResult? = null

    override fun showError(error: Throwable) { handleError(error) }
    /**
     * Sets RESULT_OK without an intent, so the caller receives no media.
     */
    override fun showMissingTipId() {
        setResult(RESULT_OK)
        finish()
    }
    override fun showUploadProgress() {
        // Stops the elapsed-time loop once upload begins, so the label freezes at its last value.
        timerRunnable?.let {
            viewBinding().recordTime.handler.removeCallbacks(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // On API level 26 exactly the orientation is left free; every other level forces portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Attached before the tip id is set and the listeners are wired, so callbacks from either
        // reach this view.
        presenter.attachView(this, lifecycle)
        binding.rootLayout.makeVisible()
        binding.camera.makeVisible()
        binding.camera.open()
        // A missing extra is passed on as an empty string rather than null.
        val tipId = intent.extras?.getString("arg.tip.id")
        presenter.setTipId(tipId.orEmpty())
        setupListeners()
    }

    override fun showRecordingStarted() {
        binding.recordDot.makeVisible()
        binding.recordTime.makeVisible()
        // Date(0) in UTC formats as "00:00:00".
        binding.recordTime.text = formatRecordTime(0)
    }

    override fun showRecordingStopped() {
        // Swaps the record button for stop, then reuses showRecordingStarted to show the dot and
        // reset the label.
        binding.stop.makeVisible()
        binding.startRecord.makeInvisible()
        showRecordingStarted()
    }

    override fun showRecordingIdle() {
        binding.recordTime.makeGone()
    }

    /**
     * Returns to live-camera mode: hides every playback control, stops the video, reopens the
     * camera and clears recordedVideo so that send becomes a no-op.
     */
    override fun showPreview() {
        binding.recordDot.makeGone()
        binding.stop.makeGone()
        binding.play.makeGone()
        binding.deleteVideo.makeGone()
        binding.sendVideo.makeGone()
        binding.startRecord.makeVisible()
        binding.reverseCamera.makeVisible()

        binding.videoView.stopPlayback()
        binding.videoView.makeGone()
        binding.camera.makeVisible()
        binding.camera.open()
        recordedVideo = null
    }

    override fun showPlaybackStarted() {
        binding.reverseCamera.makeGone()
    }

    /**
     * Switches to review mode with play, delete and send shown. The camera is closed and hidden
     * while the recording is reviewed.
     */
    override fun showPlaybackStopped() {
        binding.recordDot.makeGone()
        binding.stop.makeGone()
        binding.play.makeVisible()
        binding.deleteVideo.makeVisible()
        binding.sendVideo.makeVisible()
        enableSendButton()

        binding.camera.close()
        binding.camera.makeGone()
    }

    override fun showRetakeOption() {
        binding.startRecord.makeInvisible()
    }

    fun enableSendButton() {
       binding.sendVideo.isEnabled = true
    }

    override fun onBackPressed() {
        // The result is then set to RESULT_OK with no media, as with the switch button.
        super.onBackPressed()
        showMissingTipId()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and nulled here because it was captured outside the video view's
        // own cleanup.
        binding.camera.destroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // The camera is reopened by initViews, showPreview or a granted permission result.
        binding.camera.close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handle granted permissions
        if (allPermissionsGranted(grantResults)) {
            binding.rootLayout.makeVisible()
            binding.camera.makeVisible()
            binding.camera.open()
        }
    }

    override fun showUploadedMedia(media: MediaModel) {
        val result = Intent()
        // The cast throws ClassCastException if the model is not Parcelable. The caller reads it
        // under "arg.media.selected".
        result.putExtra("arg.media.selected", media as Parcelable)
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        /**
         * Tag for every log line written by this screen.
         */
        private const val TAG = "CUSTOM_VIDEO"
    }

}
