/*
 * Sets up the chat screen's message list, mention suggestions and publisher, and routes their
 * events to the fragment's view model. setupChat must run before the other helpers, because they
 * use the adapter it assigns. It also copies the space id from the activity's intent, and
 * recordingFile builds the recording path from that id. The publisher listener drives recording,
 * playback, sending and editing. A recording goes to a single file for each space, and it is
 * played back, uploaded or deleted from that same path.
 */
package chatui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.actions.handleTipAction
import app.chat.actions.logPollViewed
import app.chat.actions.logTipViewed
import app.chat.actions.notifyTipFinished
import app.chat.actions.referenceMessage
import app.chat.actions.refreshTipBundle
import app.chat.actions.sendMessage
import app.chat.actions.sendReplyMessage
import app.chat.actions.updateMessage
import app.chat.actions.uploadAttachment
import app.scope.AppScope
import chat.adapter.ChatAdapter
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.presentation.chat.ChatFragment
import com.calnonia.view.ChatPublisherView
import java.io.File
import ui.ralrivio.ranking.RankedRalrivioAdapter

/*
 * The chat screen's list and publisher set-up.
 */

/**
 * Reads the space from the hosting activity, then builds the message list with its adapter, the
 * mention suggestions and the pull-to-load-older handler.
 */
fun ChatFragment.setupChat() {
    // Without a hosting activity, the space id and name keep their earlier values. Missing extras
    // become empty strings.
    activity?.intent?.let { intent ->
        viewModel.spaceId = intent.getStringExtra("arg.chat_id").orEmpty()
        viewModel.ralrivioName = intent.getStringExtra("arg.ralrivio_name").orEmpty()
    }
    val presenter = viewModel
    // The adapter starts empty. Its callbacks map each row event to the presenter or the action
    // functions, so a message's tap and its long press both go to onMessageClicked.
    adapter = ChatAdapter(
        dataSet = ArrayList(),
        lifecycle = viewLifecycleOwner.lifecycle,
        appScope = AppScope(),
        onClick = { message -> presenter.onMessageClicked(message) },
        onTipAction = { bundle, comingFrom, hasPremium -> handleTipAction(presenter, null, bundle, comingFrom, hasPremium) },
        onButtonActionClick = { message, bundle, comingFrom, hasPremium ->
            handleTipAction(presenter, message, bundle, comingFrom, hasPremium)
        },
        onTipFinishedAction = { message -> notifyTipFinished(presenter, message) },
        onUploadCancel = { message -> removeUploadingMessage(message.data, message.viewType) },
        onUploadRetry = { message -> presenter.uploadAttachment(message.data) },
        customAudioPlayer = customAudioPlayer,
        onMessageLongClick = { message -> presenter.onMessageClicked(message) },
        onReferencedClick = { messageId, referencedId -> presenter.onMessageReferenced(messageId, referencedId) },
        onTipViewed = { tipId, visible -> if (visible) logTipViewed(presenter, tipId, false) },
        onPollViewed = { messageId, pollId -> logPollViewed(presenter, messageId, pollId) },
        onTimerFinished = { bundle -> refreshTipBundle(presenter, bundle.tip.id) },
        onVote = { poll, answer, onVoteError -> presenter.votePoll(poll, answer, onVoteError) },
        onVideoLiveClick = { message -> presenter.onVideoReproduced(message.id, message.ralrivio?.id.orEmpty(), "live") },
        onBookieButtonClick = { tip -> presenter.onBookieClicked(tip) },
        onTipLiked = { tip -> presenter.onTipLikeToggled(tip) },
        onEditAnalysis = { tip -> presenter.onTipOwnedRemoved(tip) },
        onAddAudioAnalysis = { tip -> presenter.onTipOwned(tip) },
        onDispatchLink = { _, link -> presenter.onLinkClicked(link) },
        onDiscount = { tip, plan -> presenter.onTipPurchase(tip, plan) },
        onFinishTip = { tip -> presenter.onTipOwned(tip) },
        onMoreInfoClick = { space -> openBrariVex(space.id, "ralrivio_channel") },
    )
    // The list runs top to bottom, so the newest message is at the last index that scrollToBottom
    // moves to.
    binding.messageList.layoutManager = LinearLayoutManager(requireContext())
    binding.messageList.adapter = adapter

    // Suggestions are searched through searchRalrivioMention as the text changes (see
    // bindPublisher), and a tapped suggestion goes back to the presenter.
    chatMentionsAdapter = RankedRalrivioAdapter(ArrayList()) { ralrivio -> presenter.selectRalrivioMention(ralrivio) }
    binding.recyclerMentions.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerMentions.adapter = chatMentionsAdapter

    binding.swipeRefresh.setOnRefreshListener(this)
}

/** Shows the row of a file being uploaded at the end of the list. */
fun ChatFragment.addUploadingMessage(path: String, type: ChatViewType) {
    // The row is added before scrolling, so the item count read in scrollToBottom already includes
    // it.
    adapter.addUploading(path, type)
    scrollToBottom()
}

/**
 * The adapter's upload-cancel callback also ends here, and the row is removed by its path and
 * type.
 */
fun ChatFragment.removeUploadingMessage(path: String, type: ChatViewType) = adapter.removeMessage(path, type)

/** Moves the list to its newest message. */
fun ChatFragment.scrollToBottom() {
    // An empty list has no last index, so no scroll is made. With 5 items, the list scrolls to
    // position 4.
    val count = adapter.itemCount
    if (count > 0) binding.messageList.scrollToPosition(count - 1)
}

fun ChatFragment.isRecordingVisible(): Boolean = binding.chatPublisher.isRecordingShown()

fun ChatFragment.hideRecording() = binding.chatPublisher.cancelRecording()

fun ChatFragment.resetRecording() = binding.chatPublisher.resetAudio()

/**
 * The path is audio/<spaceId>/recording.mp4 under the external cache, or under the internal cache
 * when there is no external one. Every recording of a space uses this same path.
 */
private fun ChatFragment.recordingFile(): File =
    File(requireContext().externalCacheDir ?: requireContext().cacheDir, "audio/${viewModel.spaceId}/recording.mp4")

/**
 * Routes the publisher's requests: texts, replies and edits to the presenter, the recording to the
 * recorder and its clip to the upload, the image button to the picker.
 */
fun ChatFragment.bindPublisher() {
    val presenter = viewModel
    binding.chatPublisher.setPublishingSection(SpaceSectionType.PUBLIC_CHANNEL)
    binding.chatPublisher.setPublisherListener(object : ChatPublisherView.PublisherListener {
        override fun onRecordingStopped() = audioRecorder.stop()
        override fun onPlaybackPaused() = audioPlayer.release()
        override fun onRecordVideoRequested(anchorView: View) = onCameraRequested()
        override fun onRecordAudioStarted() {
            // Without the microphone permission, the permission is requested and the recording UI
            // is cancelled, so the user has to start recording again after granting it.
            val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            if (!granted) {
                audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                binding.chatPublisher.cancelRecording()
                return
            }
            val file = recordingFile()
            // The audio/<spaceId> folders may not exist yet, and the recorder needs them before it
            // can write the file.
            file.parentFile?.mkdirs()
            audioRecorder.start(file.absolutePath)
        }
        override fun onPublishRequested(isInThread: Boolean) = openQuickAccess()
        override fun onPublishImageClicked() = pickImage()
        override fun onSendAudio() {
            // The uploading row and the upload are given the same path, so both refer to one file.
            val path = recordingFile().absolutePath
            showUploadingAudio(path)
            presenter.uploadAttachment(path)
        }
        override fun onRecordingCancelled() {
            // The recorder is stopped first, so the file is no longer being written when it is
            // deleted.
            audioRecorder.stop()
            recordingFile().delete()
        }
        override fun onSendText(text: String) = presenter.sendMessage(text)
        override fun onPublishTextOnly(text: String) = presenter.sendMessage(text)
        override fun onReplyMessage(messageId: String, text: String) {
            // The replied message is referenced on the presenter before sendReplyMessage sends the
            // text.
            presenter.referenceMessage(messageId)
            presenter.sendReplyMessage(text)
        }
        override fun onEditMessage(replyMessageId: String, text: String) = presenter.updateMessage(replyMessageId, text)
        override fun onClearEditing() = presenter.clearSelectedMessage()
        override fun onPlaybackStarted() = audioPlayer.play(recordingFile().absolutePath)
        override fun onInputTextChanged(text: String) = presenter.searchRalrivioMention(text)
        override fun onPreviewClicked() {}
        override fun onDiscardRequested() {
            recordingFile().delete()
            binding.chatPublisher.resetAudio()
        }
        // Both playback requests play the same recording file, and stop and pause both release the
        // player.
        override fun onPlaybackRequested() = audioPlayer.play(recordingFile().absolutePath)
        override fun onStopRequested() = audioPlayer.release()
    })
}
