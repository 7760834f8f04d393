/*
 * Connects the chat composer's listener callbacks to fragment and view-model actions, and shows
 * the publish-options sheet. bindPublisherView registers one anonymous listener on
 * binding.publisherView. Most callbacks forward text or ids to view-model extension functions,
 * while the audio callbacks coordinate the fragment's audioRecorder, audioPlayer, draftText and
 * recording-animation views. draftText is shared state: playback and upload read it, while
 * onRecordingCancelled and onSendAudio reset it to null and clear the audio cache.
 * onPublishRequested calls showPublishOptions with a fixed string that serves as both the request
 * code and the sheet's fragment tag.
 */
package app.chat.publisher

import android.view.View
import app.chat.actions.sendMessage
import app.chat.actions.sendReplyMessage
import app.chat.actions.updateMessage
import app.chat.actions.uploadAttachment
import app.extensions.makeGone
import app.extensions.makeVisible
import app.audio3.VibrationHelper
import com.calnonia.model.message.ChatViewType
import com.calnonia.presentation.chat.ChatFragment
import com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment
import com.calnonia.view.ChatPublisherView

/**
 * Reads binding.publisherView as soon as it is called, so the fragment's view binding must already
 * be inflated.
 */
fun ChatFragment.bindPublisherView() {
    binding.publisherView.setListener(object : ChatPublisherView.PublisherListener {
        override fun onReplyMessage(
            messageToReference: String,
            text: String
        ) {
            val viewModel = viewModel
            // Only the text is forwarded; messageToReference is not passed to sendReplyMessage.
            viewModel.sendReplyMessage(text)
        }

        override fun onSendText(text: String) {
            val viewModel = viewModel
            viewModel.sendMessage(text)
        }

        override fun onPublishRequested(publish: Boolean) {
            // The same string is used as the request code and as the tag under which the sheet is
            // added to the fragment manager.
            showPublishOptions(publish, "PUBLISH_OPTIONS_REQUEST_CODE")
        }

        override fun onClearEditing() {
            viewModel.clearEditing()
        }

        override fun onEditMessage(
            messageId: String,
            text: String
        ) {
            val viewModel = viewModel
            viewModel.updateMessage(messageId, text)
        }

        override fun onTextChanged(text: String) {
            val viewModel = viewModel
            viewModel.notifyTextChanged(text)
        }

        override fun onPublishImageClicked() {
            // This callback only asks for camera permission; nothing is captured here.
            requestCameraPermission()
        }

        override fun onPreviewClicked() {
            viewModel.openUrl("https://webapp.publisher.example/pc")
        }

        override fun onRecordAudioStarted() {
            // The animation and the record icon are made visible before startAudioRecording.
            // Without permission, no recorder starts and the publisher view's recording is
            // cancelled right after the permission request.
            val hasPermission = hasRecordAudioPermission()
            if (hasPermission) {
                val audioRecordingAnimation = binding.audioRecordingAnimation
                audioRecordingAnimation.makeVisible()
                binding.audioRecordingAnimation.playAnimation()
                val recordAudioImg = binding.recordAudioImg
                recordAudioImg.makeVisible()
                startAudioRecording()
            } else {
                requestRecordAudioPermission()
                binding.publisherView.cancelRecording()
            }
        }

        override fun onRecordVideoRequested(view: View) {
            val fragmentActivity = requireActivity()
            val videoRecordPath = viewModel.videoRecordPath
            // A null videoRecordPath is turned into an empty string before launchVideoRecord is
            // called.
            val videoRecordPathNonNull = videoRecordPath ?: ""
            navigator.launchVideoRecord(
                fragmentActivity,
                videoRecordPathNonNull,
                view,
                mediaPickerLauncher
            )
        }

        // Unlike onRecordingCancelled, this keeps draftText and the audio cache, so
        // onPlaybackStarted can still play the recording and onPublishTextOnly can still upload it.
        override fun onRecordingStopped() {
            val audioRecorder = audioRecorder
            audioRecorder.stop()
            // The animation is cleared before its view is hidden, and the record icon is hidden
            // with it.
            binding.audioRecordingAnimation.clearAnimation()
            val audioRecordingAnimation = binding.audioRecordingAnimation
            audioRecordingAnimation.makeGone()
            val recordAudioImg = binding.recordAudioImg
            recordAudioImg.makeGone()
        }

        override fun onPublishTextOnly(text: String?) {
            val snackbarCenter = snackbarCenter
            val rootView = view
            snackbarCenter.show(rootView, "Publishing audio...")
            // draftText holds the recorded file here. When it is null nothing is uploaded,
            // although the snackbar has already been shown.
            val fileToSend = draftText
            fileToSend?.let { fileNonNull ->
                val viewModel = viewModel
                viewModel.uploadAttachment(fileNonNull, text)
                // The UPLOADING_AUDIO placeholder is added right after the upload starts and uses
                // the same file value.
                addPendingMediaItem(fileNonNull, ChatViewType.UPLOADING_AUDIO)
            }
        }

        override fun onPlaybackPaused() {
            val audioPlayer = audioPlayer
            audioPlayer.play()
        }

        override fun onRecordingCancelled() {
            val audioRecorder = audioRecorder
            audioRecorder.stop()
            // Once draftText is null, onPlaybackStarted and onPublishTextOnly do nothing until a
            // new recording sets it again.
            draftText = null
            this@bindPublisherView.clearAudioCache()
            binding.audioRecordingAnimation.clearAnimation()
            val audioRecordingAnimation = binding.audioRecordingAnimation
            audioRecordingAnimation.makeGone()
            val recordAudioImg = binding.recordAudioImg
            recordAudioImg.makeGone()
        }

        override fun onDiscardRequested() {
            val viewModel = viewModel
            viewModel.discardRecording()
        }

        override fun onSendAudio() {
            // Resets the recording state like onRecordingCancelled, but does not stop the recorder
            // or touch the animation views. Focus then moves to firstLabel after the keyboard is
            // hidden.
            draftText = null
            this@bindPublisherView.clearAudioCache()
            this@bindPublisherView.hideKeyboard()
            val publisherView = binding.publisherView
            val binding = publisherView.binding
            binding.firstLabel.requestFocus()
        }

        override fun onPlaybackStarted() {
            // Playback needs a recorded file; while draftText is null this callback does nothing.
            val draftText = draftText
            draftText?.let { textNonNull ->
                audioPlayer.playFile(textNonNull)
            }
        }

        override fun onPlaybackRequested() {
            val viewModel = viewModel
            viewModel.startPlayback()
        }

        override fun onStopRequested() {
            val viewModel = viewModel
            viewModel.stopPlayback()
        }
    })
}

fun ChatFragment.showPublishOptions(publish: Boolean, requestCode: String) {
    val added = isAdded
    // The sheet is shown only while the fragment is added. The vibration below runs either way,
    // and is skipped while the fragment has no context.
    if (added) {
        val parentFragmentManager = parentFragmentManager
        PublishOptionsSheetFragment.newInstance(publish, requestCode)
            .show(parentFragmentManager, requestCode)
    }
    val context = context ?: return
    VibrationHelper.vibrate(context)
}
