/*
 * Extension functions on DraleTorFragment connect the publisher view's callbacks to chat actions,
 * the audio recorder and player, the publish-options sheet and the media picker. The recording
 * flow shares the fragment's pendingMediaPath. onRecordingStart starts the flow only when the
 * audio permission is granted. A cancelled recording clears the path, while a finished one keeps
 * it. onSubmitTitle then publishes whatever path is still pending. Playback callbacks read the
 * same path, so clearing it in onStopPlayback or onRecordingCancelled turns later playback and
 * submit into no-ops.
 */
package app.draletor

import androidx.activity.result.PickVisualMediaRequest
import app.audio3.VibrationHelper
import app.chat.actions2.ChatMessageActions
import app.extensions.makeGone
import app.extensions.makeVisible
import app.permissions.AudioPermissions
import app.recording.RecordingIndicator
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment
import com.calnonia.presentation.special.DraleTorFragment
import com.calnonia.view.SpecialPublisherView
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import ralsavo.appendMediaMessage
import android.view.View

/**
 * Every callback reads the fragment's binding, viewModel, recorder or player when it fires, not
 * when it is registered.
 */
fun DraleTorFragment.setupPublisherListener() {
    binding.publisherView.setListener(object : SpecialPublisherView.Listener {

        override fun onEndEditing() {
            ChatMessageActions.endEditing(viewModel)
        }

        override fun onSendText(text: String) {
            ChatMessageActions.postMessage(viewModel, text)
        }

        // The request string is a fixed prefix plus viewModel.requestKeySuffix(), and
        // showPublishOptions uses it both as the sheet's request and as its fragment tag.
        override fun onAttach(isFromPublishTip: Boolean) = showPublishOptions(
            isFromPublishTip,
            "PUBLISH_OPTIONS_REQUEST_CODE_${viewModel.requestKeySuffix()}"
        )

        // Despite the callback's name, this opens the system image-and-video picker through
        // requestRecordPermission.
        override fun onPublishTip() = requestRecordPermission()
        override fun onPausePlayback() {
            audioPlayer.startPlayback()
        }

        override fun onStopPlayback() {
            // Dropping the path here means a later onPlaybackStart or onSubmitTitle has nothing to
            // play or publish.
            pendingMediaPath = null
            RecordingIndicator.hide(this@setupPublisherListener)
            hideKeyboard()
            // Focus returns to the text input after the keyboard is hidden.
            binding.publisherView.binding.messageInput.requestFocus()
        }

        override fun onPlaybackStart() {
            // With no pending path this does nothing.
            pendingMediaPath?.let {
                audioPlayer.playFile(it)
            }
        }

        override fun onRecordingStart() {
            // Without the permission, it requests it and cancels the recording the view had begun,
            // so no animation or indicator is shown.
            if(AudioPermissions.hasPermission(this@setupPublisherListener)) {
                binding.audioRecordingAnimation.makeVisible()
                binding.audioRecordingAnimation.playAnimation()
                binding.recordAudioImg.makeVisible()
                RecordingIndicator.show(this@setupPublisherListener)
            } else {
                AudioPermissions.request(this@setupPublisherListener)
                binding.publisherView.cancelRecording()
            }
        }

        override fun onRecordingCancelled() {
            // Unlike onRecordingFinished, cancelling also clears pendingMediaPath and hides the
            // recording indicator.
            audioRecorder.stopRecording()
            pendingMediaPath = null
            RecordingIndicator.hide(this@setupPublisherListener)
            binding.audioRecordingAnimation.clearAnimation()
            binding.audioRecordingAnimation.makeGone()
            binding.recordAudioImg.makeGone()
        }

        override fun onRecordingFinished() {
            // pendingMediaPath is left set so onSubmitTitle can publish this recording.
            audioRecorder.stopRecording()
            binding.audioRecordingAnimation.clearAnimation()
            binding.audioRecordingAnimation.makeGone()
            binding.recordAudioImg.makeGone()
        }

        override fun onSubmitTitle(title: String) {
            // The snackbar appears even when no path is pending; the submit and the local message
            // only happen for a non-null path.
            snackbarCenter.show(
                rootView = view,
                text = "Publishing audio..."
            )
            pendingMediaPath?.also { mediaPath ->
                ChatMessageActions.submitReport(viewModel, mediaPath, title)
                // The same file path is added to the chat locally with the UPLOADING_AUDIO view
                // type right after the submit call.
                appendMediaMessage(mediaPath, ChatViewType.UPLOADING_AUDIO)
            }
        }

        override fun onOpen() {
            ChatMessageActions.openShortcut(viewModel, "https://webapp.example/pc")
        }

        override fun onTextChanged(text: String) {
            ChatMessageActions.updateRalrivioMentions(viewModel, text)
        }

        override fun onEditMessage(messageId: String, text: String) {
            ChatMessageActions.updateMessageText(viewModel, messageId, text)
        }

        override fun onReplyMessage(messageToReference: String, text: String) {
            ChatMessageActions.postReply(viewModel, text)
        }

        override fun onRecordVideoLongPress(view: View) {
            // A null channel id is passed as an empty string, and the outcome comes back through
            // refreshResultLauncher.
            navigator.launchVideoRecord(
                requireActivity(),
                viewModel.channelId().orEmpty(),
                view,
                refreshResultLauncher,
            )
        }
    })
}

fun DraleTorFragment.showPublishOptions(isFromPublishTip: Boolean, request: String) {
    // The sheet is shown only while the fragment is attached, but the vibration runs whenever a
    // context exists.
    if (isAdded) {
        val sheet = PublishOptionsSheetFragment.newInstance(isFromPublishTip, request)
        sheet.show(parentFragmentManager, request)
    }
    context?.let { VibrationHelper.vibrate(it) }
}

fun DraleTorFragment.requestRecordPermission() {
    // The flag is set before the picker launches; the chosen media arrives in
    // mediaPickerLauncher's result callback.
    LoggedUser.isNavigating = true
    mediaPickerLauncher.launch(
        PickVisualMediaRequest(PickVisualMedia.ImageAndVideo)
    )
}
