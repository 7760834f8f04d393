package recording

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.chat.actions2.clearSelectedMessage
import app.chat.actions2.postMessage
import app.chat.actions2.postReply
import app.chat.actions2.updateMessageText
import app.chat.actions2.updateRalrivioMentions
import app.chat.actions2.uploadAudio
import audioview.audioDirectoryPath
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment
import com.calnonia.presentation.special.DraleTorFragment
import com.calnonia.view.ChatPublisherView
import java.io.File

/**
 * Connects the publisher of the special channel to the screen, once the owner can post: texts,
 * replies and edits go to the presenter, the attach button opens the publish options, and audio is
 * recorded to the channel's folder, played back and sent from there.
 */
fun DraleTorFragment.initRecorder() {
    val fragment = this
    binding.chatPublisher.setPublisherListener(object : ChatPublisherView.PublisherListener {
        override fun onSendText(text: String) = postMessage(viewModel, text)

        override fun onPublishTextOnly(text: String) = postMessage(viewModel, text)

        override fun onReplyMessage(messageId: String, text: String) = postReply(viewModel, text)

        override fun onEditMessage(replyMessageId: String, text: String) =
            updateMessageText(viewModel, replyMessageId, text)

        override fun onClearEditing() = clearSelectedMessage(viewModel)

        override fun onInputTextChanged(text: String) = updateRalrivioMentions(viewModel, text)

        override fun onPublishRequested(isInThread: Boolean) {
            // The request key ends with the view model's id, as onFragmentResult expects.
            val request = "PUBLISH_OPTIONS_REQUEST_CODE_" + viewModel.getUniqueId()
            if (isAdded) {
                PublishOptionsSheetFragment.newInstance(isInThread, request).show(parentFragmentManager, request)
            }
        }

        override fun onPublishImageClicked() = pickPhoto()

        override fun onRecordVideoRequested(anchorView: View) {
            navigator.launchVideoRecord(requireActivity(), viewModel.sectionId ?: "", anchorView, refreshResultLauncher)
        }

        override fun onRecordAudioStarted() {
            // A timestamp in the name keeps each recording apart.
            val dir = audioDirectoryPath()
            File(dir).mkdirs()
            val path = "$dir/temp${System.currentTimeMillis()}.mp4"
            pendingMediaPath = path
            audioRecorder.start(path)
        }

        override fun onRecordingStopped() {
            audioRecorder.stop()
        }

        override fun onRecordingCancelled() {
            audioRecorder.stop()
            pendingMediaPath = null
        }

        override fun onPlaybackStarted() {
            pendingMediaPath?.let { audioPlayer.play(it) }
        }

        override fun onPlaybackPaused() {
            audioPlayer.release()
        }

        override fun onSendAudio() {
            pendingMediaPath?.let {
                uploadAudio(viewModel, it)
                fragment.addUploadingAudio(it)
            }
        }

        override fun onDiscardRequested() {
            pendingMediaPath = null
            binding.chatPublisher.cancelRecording()
        }

        override fun onStopRequested() {
            audioPlayer.release()
        }

        override fun onPlaybackRequested() {
            pendingMediaPath?.let { audioPlayer.play(it) }
        }

        override fun onPreviewClicked() {
            pendingMediaPath?.let { audioPlayer.play(it) }
        }
    })
}

/**
 * Opens the system picker for a photo or a video to publish.
 */
fun DraleTorFragment.requestAudioPermission() {
    // Set before launching, so it already holds while the picker is in front.
    LoggedUser.navigating = true
    mediaPickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageAndVideo))
}
