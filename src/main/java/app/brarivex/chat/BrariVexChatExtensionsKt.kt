/*
 * Connects the chat publisher view's callbacks on the public channel fragment to the fragment's
 * view model, audio recorder, audio player and navigator. The recording state is held in the
 * fragment's pendingAudioPath. Stopping a recording keeps the path. Cancelling or sending clears
 * the path and deletes the file. Playback and audio publishing act only while the path is
 * non-null. The publish options sheet and the media picker go through the top-level helpers below.
 * A fragment extension also exposes the media picker helper.
 */
package app.brarivex.chat

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import app.audio.deleteAudioFile
import app.audio.startRecording
import app.audio3.VibrationHelper
import app.channel.actions.clearSelectedMessage
import app.channel.actions.detectRalrivioMention
import app.channel.actions.submitReport
import app.channel.actions.submitTextFeedback
import app.channel.actions.submitTextReply
import app.channel.actions.trackLiveTipShortcut
import app.channel.actions.trackNewTipAndOpen
import app.channel.actions.updateMessageText
import app.extensions.makeGone
import app.extensions.makeVisible
import app.permission.AudioPermissionChecker
import brarivex.addPendingMessage
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment
import com.calnonia.view.ChatPublisherView
import app.ui.binding.ChatPublisherBinding
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/**
 * Registers one listener object on the publisher. Each callback reads the fragment's state when it
 * fires, so changes made to pendingAudioPath between callbacks are seen.
 */
fun bindPublisherListener(fragment: BrariVexPublicChannelFragment) {
    fragment.binding.chatPublisher.setListener(object :ChatPublisherView.PublisherListener {
        override fun onSendText(text: String) {
            fragment.viewModel.submitTextFeedback(text)
        }

        override fun onReplyMessage(messageToReference: String, text: String) {
            fragment.viewModel.submitTextReply(text)
        }

        override fun onPublishRequested(isTextOnly: Boolean) {
            // The request string ends with the view model's requestId. For example, requestId 7
            // gives "PUBLISH_OPTIONS_REQUEST_CODE_7", which showPublishOptions uses as both the
            // sheet's request and its fragment manager tag.
            showPublishOptions(fragment,isTextOnly,"PUBLISH_OPTIONS_REQUEST_CODE_${fragment.viewModel.requestId}")
        }

        override fun onEditMessage(messageId: String, text: String) {
            fragment.viewModel.updateMessageText(messageId,text)
        }

        override fun onClearEditing() {
            fragment.viewModel.clearSelectedMessage()
        }

        override fun onPlaybackRequested() {
            fragment.viewModel.trackLiveTipShortcut()
        }

        override fun onInputTextChanged(text: String) {
            fragment.viewModel.detectRalrivioMention(text)
        }

        override fun onRecordAudioStarted() {
            // The recording indicator and the recorder start only when permission is held.
            // Otherwise the permission is requested and the publisher's recording is cancelled at
            // once, not left running.
            if(AudioPermissionChecker.hasPermission(fragment)){
                fragment.binding.audioRecordingAnimation.makeVisible()
                fragment.binding.audioRecordingAnimation.playAnimation()
                fragment.binding.recordAudioImg.makeVisible()
                fragment.startRecording()

            } else{
                AudioPermissionChecker.requestPermission(fragment)
                fragment.binding.chatPublisher.cancelRecording()

            }
        }

        override fun onRecordingCancelled() {
            // Cancelling clears pendingAudioPath and deletes the file, so later play or publish
            // callbacks find nothing to act on.
            fragment.audioRecorder.stop()
            fragment.pendingAudioPath = null
            fragment.deleteAudioFile()
            fragment.binding.audioRecordingAnimation.clearAnimation()
            fragment.binding.audioRecordingAnimation.makeGone()
            fragment.binding.recordAudioImg.makeGone()
        }

        override fun onStopRequested() {
            fragment.viewModel.stopPlayback()
        }

        override fun onPublishImageClicked() {
            // Opens the image and video picker through requestAudioPermission, without checking
            // any audio permission here.
            requestAudioPermission(fragment)
        }

        // Unlike cancelling, this keeps pendingAudioPath and the file, so the recording can still
        // be played or published.
        override fun onRecordingStopped() {
            fragment.audioRecorder.stop()
            fragment.binding.audioRecordingAnimation.clearAnimation()
            fragment.binding.audioRecordingAnimation.makeGone()
            fragment.binding.recordAudioImg.makeGone()
        }

        override fun onPreviewClicked() {
            fragment.viewModel.trackNewTipAndOpen("https://webapp.chat-sample.example/pc")
        }

        override fun onDiscardRequested() {
            fragment.viewModel.discardDraft()
        }

        override fun onSendAudio() {
            // Sending clears the pending path and deletes the file, as cancelling does. It then
            // hides the keyboard and moves focus back to the text field.
            fragment.pendingAudioPath = null
            fragment.deleteAudioFile()
            fragment.hideKeyboard()
            fragment.binding.chatPublisher.binding.messageInput.requestFocus()
        }

        override fun onPlaybackPaused() {
            // Pausing releases the player, so the next onPlaybackStarted calls play again with the
            // pending path.
            fragment.audioPlayer.release()
        }

        override fun onPlaybackStarted() {
            // Does nothing when no recording is pending, for example after a cancel or a send.
            fragment.pendingAudioPath?.let {
                fragment.audioPlayer.play(it)
            }
        }

        override fun onPublishTextOnly(text: String) {
            // The snackbar is shown before the null check, so it appears even when no recording is
            // pending and nothing is submitted.
            fragment.snackbarCenter.showText(fragment.view, "Publishing audio...");
            fragment.pendingAudioPath?.let {
                fragment.viewModel.submitReport(it,text)
                // The pending message uses the same path that was just submitted, and is shown as
                // an uploading-audio item.
                fragment.addPendingMessage(it, ChatViewType.UPLOADING_AUDIO)
            }
        }

        override fun onRecordVideoRequested(view: View) {
            // A missing section id from the presenter is passed to the navigator as an empty
            // string.
            fragment.navigator.launchVideoRecord(
                fragment.requireActivity(),
                fragment.viewModel.getSpaceId() ?: "",
                view,
                fragment.navigationResultLauncher
            )
        }
    })



}

fun showPublishOptions(fragment: BrariVexPublicChannelFragment,
    isTextOnly:Boolean,request:String){
        // The sheet is shown only while the fragment is attached to its host. If the fragment is
        // detached, nothing is shown.
        if (fragment.isAdded) {

            PublishOptionsSheetFragment.newInstance(
                isTextOnly,
                request
            )
                .show(fragment.parentFragmentManager, request)
        }
    // Vibrates whether or not the sheet was shown, while the fragment has a context.
    fragment.context?.let { VibrationHelper.vibrate(it) }
}

// Opens the system visual media picker.
fun requestAudioPermission(fragment: BrariVexPublicChannelFragment){
    // LoggedUser.isNavigating is set to true before the picker is launched.
    LoggedUser.isNavigating = true
    fragment.mediaPickerLauncher.launch(
        PickVisualMediaRequest(
            PickVisualMedia.ImageAndVideo
        )
    )
}

/** requestAudioPermission called on the fragment. */
@JvmName("requestAudioPermissionOf")
fun BrariVexPublicChannelFragment.requestAudioPermission() = requestAudioPermission(this)

/**
 * A private alias that forwards to setPublisherListener, so the binder above can call setListener.
 */
private fun ChatPublisherView.setListener(listener: ChatPublisherView.PublisherListener) =
    setPublisherListener(listener)

/** The publisher's text field. */
private val ChatPublisherBinding.messageInput get() = textInput

/** A recorded video is published to the channel's section. */
private fun BrariVexPublicChannelPresenter.getSpaceId(): String? = sectionId
