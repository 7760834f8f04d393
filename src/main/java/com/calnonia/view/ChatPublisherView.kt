/*
 * Drives a chat input bar through a small state machine of idle, text, recording, recorded-clip,
 * playback and video modes, showing and hiding the bar's child views for each mode. Taps, long
 * presses and touch releases on the inflated binding's views go through setUiState and are
 * reported to a single PublisherListener, which does the sending, recording and playback. Private
 * fields hold the message being edited or replied to, the recording start time, and the repeating
 * timer runnable that prints elapsed time while a recording runs. init() must inflate the binding
 * before any listener or state change touches views. setUiState reads the previous state before it
 * stores the new one.
 */
package com.calnonia.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.audio3.fadeIn
import app.audio3.fadeOut
import app.audio3.scaleIn
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceSectionType
import app.ui.binding.ChatPublisherBinding
import app.extensions.attachFormatter
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setMarkdownWithLinks
import app.extensions.setTint
import feature.flag.FeatureFlagSystem
import app.tip.status.capitalizeFirst
import app.audio2.logInfo
import styling.applyTextAppearance
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The host calls setPublisherListener and setPublishingSection after construction; until a
 * listener is set, user actions still change the layout but every callback is skipped through the
 * safe calls.
 */
class ChatPublisherView(context: Context, attrs: AttributeSet) :
    ChatPublisherViewBase(context, attrs) {

    /**
     * Current mode; setUiState assigns it only after running the branch for the new mode, so the
     * layout helpers it calls still see the mode being left.
     */
    private var uiState: UiState = UiState.Idle
    /**
     * Id of the message being edited; when set, a text send goes to onEditMessage and takes
     * precedence over a reply.
     */
    private var editingMessageId: String? = null
    /**
     * Id of the message being replied to; it routes text sends to onReplyMessage, and a non-null
     * value tells onPublishRequested that the publish is in a thread.
     */
    private var referencesMessageId: String? = null
    private var listener: PublisherListener? = null
    lateinit var binding: ChatPublisherBinding

    // Durations, not wall-clock times: formatted in UTC so no zone offset shifts the minutes.
    private val timeFormatWithMillis = SimpleDateFormat("mm:ss:SS").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Prints a clip length as minutes and seconds, e.g. 65,000 ms prints 01:05.
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    lateinit var sectionType: SpaceSectionType
    /**
     * Set by the long press and read on release, so lifting the finger after a plain tap neither
     * stops nor cancels anything.
     */
    private var isRecording = false

    private var animationDuration: Long = 0L
    /**
     * The runnable currently posted on hintText, kept so cancelTimer can remove it.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Wall-clock millis when the long press began; the live timer text and the final clip length
     * both subtract it from the current time.
     */
    private var recordStartTime = 0L

    lateinit var featureFlagSystem: FeatureFlagSystem

    companion object {}

    /**
     * Runs after the field initializers above, so uiState and the formatters already exist when
     * init() calls setUiState.
     */
    init {
        init()
    }

    /**
     * Lets the host switch between playing and paused the same way a tap on pollLayout does.
     */
    fun togglePlaybackExternal() {
        togglePlayback()
    }

    private fun bindClickListeners() {
        // With a clip on the bar, the mic button sends it, returning to idle first so the icons
        // reset. Otherwise it asks the host to publish, flagged as in a thread when a reply target
        // is set.
        binding.micIcon.setDebouncedClickListener {
            if (uiState is UiState.AudioRecorded || uiState is UiState.PlayingRecordedAudio) {
                setUiState(UiState.Idle)
                listener?.onSendAudio()
            } else {
                listener?.onPublishRequested(referencesMessageId != null)
            }
        }

        binding.pollLayout.setDebouncedClickListener {
            togglePlayback()
        }

        // A tap on the video button goes back to idle, while a long press asks for video recording
        // anchored on the button.
        binding.recordVideo.setDebouncedClickListener {
            setUiState(UiState.Idle)
        }

        binding.recordVideo.setOnLongClickListener {
            listener?.onRecordVideoRequested(binding.recordVideo)
            true
        }
        // A short tap on the audio button switches to video mode; only a long press starts audio
        // recording.
        binding.recordAudio.setDebouncedClickListener {
            setUiState(UiState.VideoMode)
        }

        binding.publishImage.setDebouncedClickListener {
            listener?.onPublishImageClicked()
        }

        // The long press marks recording, switches the layout and tells the host, then stamps the
        // start time and starts the 50 ms timer.
        binding.recordAudio.setOnLongClickListener {
            logInfo("BUTTONS_RECORDING", "LONG CLICK")
            isRecording = true
            setUiState(UiState.Recording)
            listener?.onRecordAudioStarted()
            recordStartTime = System.currentTimeMillis()
            startTimer()
            true
        }

        // Releasing the held record button ends the audio recording
        binding.recordAudio.setOnTouchListener { _, event ->
            logInfo("BUTTONS_RECORDING", "LONG - ${event.action}")
            // Release or cancel ends a hold: with microphone permission the clip is kept if it is
            // long enough, and without it the recording is cancelled. Returning false leaves the
            // event to the view, so its click and long-click detection still run.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (isRecording) {
                    logInfo("BUTTONS_RECORDING", "LONG - STOP RECORDING")
                    if (hasAudioPermissions()) {
                        logInfo("BUTTONS_RECORDING", "allAudioPermissionsGranted stopRecording")
                        stopRecording()
                    } else {
                        logInfo("BUTTONS_RECORDING", "allAudioPermissionsGranted stopRecording cancelRecording")
                        cancelRecording()
                    }
                }
                isRecording = false
            }
            false
        }

        // Trimmed input; e.g. "  hi " becomes "hi", and whitespace-only input counts as empty.
        binding.sendAction.setDebouncedClickListener {
            val currentText = binding.textInput.text?.trim().toString()
            val isAudioSelected =
                uiState is UiState.AudioRecorded || uiState is UiState.PlayingRecordedAudio

            // With a recorded clip, send publishes the titleInput text through onPublishTextOnly
            // and drops any reply target, but leaves editingMessageId set.
            if (isAudioSelected) {
                setUiState(UiState.Text())
                val message = binding.titleInput.text.toString()
                listener?.onPublishTextOnly(message)
                referencesMessageId = null
                return@setDebouncedClickListener
            }

            // Text is sent only in text mode and only when something is left after trimming; an
            // edit takes precedence over a reply.
            if (uiState is UiState.Text && currentText.isNotEmpty() && currentText.length > 0) {
                setUiState(UiState.Text())

                if (editingMessageId != null) {
                    listener?.onEditMessage(editingMessageId!!, currentText)
                    editingMessageId = null
                    referencesMessageId = null
                    binding.textInput.setText("")
                    binding.endEditing.makeGone()
                    binding.textEditing.makeGone()
                    binding.referenceMessage.makeGone()
                    binding.referencedMessageTypeIcon.makeGone()
                } else if (referencesMessageId != null) {
                    listener?.onReplyMessage(referencesMessageId!!, currentText)
                    editingMessageId = null
                    referencesMessageId = null
                    binding.textInput.setText("")
                    binding.endEditing.makeGone()
                    binding.textEditing.makeGone()
                    binding.referenceMessage.makeGone()
                    binding.referencedMessageTypeIcon.makeGone()
                } else {
                    listener?.onSendText(currentText)
                }
                // Clearing non-empty input fires the TextWatcher, which moves the bar to
                // Text(false) and reports an empty string to the listener.
                binding.textInput.setText("")
            }
        }

        binding.endEditing.setDebouncedClickListener {
            clearEditing()
        }

        // Pairs of views share an action: emojiRow and emojiButton both ask to discard, and the
        // pairs below do the same for preview, stop and playback.
        binding.emojiRow.setDebouncedClickListener {
            listener?.onDiscardRequested()
        }

        binding.emojiButton.setDebouncedClickListener {
            listener?.onDiscardRequested()
        }

        binding.bottomLayout.setDebouncedClickListener {
            listener?.onPreviewClicked()
        }

        binding.voiceButton.setDebouncedClickListener {
            listener?.onPreviewClicked()
        }

        binding.recordLayout.setDebouncedClickListener {
            listener?.onStopRequested()
        }

        binding.recordButton.setDebouncedClickListener {
            listener?.onStopRequested()
        }

        binding.actionRow.setDebouncedClickListener {
            listener?.onPlaybackRequested()
        }

        binding.attachButton.setDebouncedClickListener {
            listener?.onPlaybackRequested()
        }
    }

    /**
     * Each branch lays out the views for the new mode. The assignment comes last because
     * resetRecordingLayout, applyPublishIcon and showPlaybackControls branch on the mode being
     * left.
     */
    private fun setUiState(state: UiState) {
        logInfo("UIState", "Changing state\t\t $uiState -> $state")
        when (state) {
            // Idle first undoes the recording or clip layout, but only if one was showing. It then
            // restores the default set: text input, mic, quick access, audio button and image
            // button.
            UiState.Idle -> {
                resetRecordingLayout()
                applyPublishIcon()
                binding.textInput.fadeIn()
                binding.titleInput.makeGone()
                binding.micIcon.fadeIn()
                binding.quickAccess.makeVisible()
                binding.recordVideo.makeGone()
                binding.sendAction.makeGone()
                binding.recordAudio.makeVisible()
                binding.publishImage.makeVisible()
                binding.recordAudio.scaleIn()
            }

            is UiState.Text -> {
                showTextEditingLayout(state.publishable)
            }

            is UiState.AudioRecorded -> {
                showPlaybackControls(state.time)
            }

            is UiState.PlayingRecordedAudio -> {
                showPlayIcons()
            }

            // Recording hides the text input but keeps its space, fades out the mic and fades in
            // mentionLayout.
            UiState.Recording -> {
                showTextInput()
            }

            // Video mode swaps the audio button for the video button; other views keep whatever
            // the previous mode left.
            UiState.VideoMode -> {
                binding.recordAudio.makeGone()
                binding.sendAction.makeGone()
                binding.recordVideo.makeVisible()
                binding.recordVideo.scaleIn()
            }
        }
        uiState = state
    }

    /**
     * Acts only when leaving a clip or playback mode: it hides the playback row and returns the
     * mic to its record icon and secondary tint.
     */
    private fun applyPublishIcon() {
        when (uiState) {
            is UiState.AudioRecorded, is UiState.PlayingRecordedAudio -> {
                binding.quickAccess.makeGone()
                binding.textInput.fadeIn()
                binding.titleInput.makeGone()
                binding.pollLayout.fadeOut()
                binding.micIcon.setImageResource(R.drawable.record)
                binding.micIcon.setTint(R.color.secondaryColor)
            }

            else -> {}
        }
    }

    /**
     * Acts only when leaving Recording, hiding the recording layouts and the image button; the
     * calling branch then restores what the new mode needs.
     */
    private fun resetRecordingLayout() {
        if (uiState == UiState.Recording) {
            binding.quickAccess.makeGone()
            binding.textInput.fadeIn()
            binding.titleInput.makeGone()
            binding.micIcon.fadeIn()
            binding.publishImage.makeGone()

            binding.quoteLayout.fadeOut()
            binding.mentionLayout.fadeOut()
        }
    }

    /**
     * Coming from Recording, the bar switches to the clip layout: playback row, focused
     * titleInput, the mic as a forward arrow, and the send button. From any other mode only the
     * length label and the two icons change, as when playback is paused.
     */
    private fun showPlaybackControls(durationMillis: Long) {
        if (uiState == UiState.Recording) {
            binding.pollLayout.fadeIn()
            binding.titleInput.makeVisible()
            binding.titleInput.requestFocus()
            binding.mentionLayout.fadeOut()
            binding.micIcon.setImageResource(R.drawable.ic_arrow_right)
            binding.micIcon.setTint(R.color.primaryColor)
            binding.micIcon.fadeIn()

            binding.recordAudio.makeGone()
            binding.recordVideo.makeGone()
            binding.publishImage.makeGone()
            binding.sendAction.makeVisible()
            binding.sendAction.scaleIn()
        }
        // E.g. 65,000 ms shows 01:05, and 400 ms shows 00:01 because of the one-second floor in
        // formatDuration.
        binding.pollLabel.text = formatDuration(durationMillis)
        binding.attachIcon.setImageResource(R.drawable.ic_play)
        binding.pollIcon.setImageResource(R.drawable.ic_pause)
    }

    /**
     * Playing swaps in the active icon pair; the length label keeps the value set by the clip
     * mode.
     */
    private fun showPlayIcons() {
        binding.quickAccess.makeGone()
        binding.attachIcon.setImageResource(R.drawable.ic_stop)
        binding.pollIcon.setImageResource(R.drawable.ic_pause_active)
    }

    private fun showTextInput() {
        binding.quickAccess.makeGone()
        binding.textInput.makeInvisible()
        binding.micIcon.fadeOut()
        binding.mentionLayout.fadeIn()
    }

    /**
     * publishable is true when the trimmed input has text: the send button then replaces the
     * record and image buttons, and otherwise those buttons return.
     */
    private fun showTextEditingLayout(publishable: Boolean) {
        resetRecordingLayout()
        applyPublishIcon()
        binding.titleInput.clearFocus()
        binding.textInput.requestFocus()
        if (publishable) {
            binding.recordAudio.makeGone()
            binding.recordVideo.makeGone()
            binding.publishImage.makeGone()
            binding.sendAction.makeVisible()
            binding.sendAction.scaleIn()
        } else {
            binding.sendAction.makeGone()
            binding.recordVideo.makeGone()
            binding.recordAudio.makeVisible()
            binding.publishImage.makeVisible()
        }
    }

    /**
     * Stops the timer and returns to idle before notifying the host, so the host sees the bar
     * already reset.
     */
    fun cancelRecording() {
        cancelTimer()
        setUiState(UiState.Idle)
        listener?.onRecordingCancelled()
    }

    /**
     * Clears only titleInput; the main text input and any edit or reply target stay.
     */
    fun clearInput() {
        binding.titleInput.setText("")
    }

    /**
     * Clears both the edit and the reply target. setText("") runs the TextWatcher, so the bar may
     * move to Text(false) before onClearEditing is sent.
     */
    fun clearEditing() {
        editingMessageId = null
        referencesMessageId = null
        binding.quickAccess.makeVisible()
        binding.textInput.setText("")
        binding.endEditing.makeGone()
        binding.textEditing.makeGone()
        binding.referenceMessage.makeGone()
        binding.referencedMessageTypeIcon.makeGone()
        listener?.onClearEditing()
    }

    private fun formatDuration(durationMillis: Long): String {
        // Floors the length at one second, so a 300 ms clip reads 00:01 rather than 00:00.
        return timeFormat.format(Date(durationMillis.coerceAtLeast(1000L)))
    }

    private fun formatMillis(duration: Long): String {
        // Used for the live timer; e.g. 65,234 ms elapsed prints 01:05:234.
        return timeFormatWithMillis.format(Date(duration))
    }

    private fun hasRecordAudioPermission() =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    // Reposts itself every 50 ms to refresh the recording timer
    private fun startTimer() {
        // Each call replaces timerRunnable with a new runnable, so cancelTimer removes only the
        // latest post; updateTimer chains the next one.
        val runnable = Runnable { updateTimer() }
        timerRunnable = runnable
        binding.hintText.postDelayed(runnable, 50)
    }

    private fun updateTimer() {
        // Updates the hint, then reposts, so the loop keeps running until cancelTimer removes the
        // pending runnable.
        binding.hintText.text = formatMillis(System.currentTimeMillis() - recordStartTime)
        startTimer()
    }

    /**
     * From a clip it starts playback. From any other mode it shows the clip layout as paused,
     * carrying over the playback length, or 0 when the mode held none. E.g.
     * PlayingRecordedAudio(4200) becomes AudioRecorded(4200) and calls onPlaybackPaused.
     */
    private fun togglePlayback() {
        if (uiState is UiState.AudioRecorded) {
            val time = (uiState as? UiState.AudioRecorded)?.time ?: 0L
            setUiState(UiState.PlayingRecordedAudio(time))
            listener?.onPlaybackStarted()
        } else {
            val time = (uiState as? UiState.PlayingRecordedAudio)?.time ?: 0L
            setUiState(UiState.AudioRecorded(time))
            listener?.onPlaybackPaused()
        }
    }

    /**
     * Clips of 500 ms or less are dropped. E.g. a 300 ms hold returns to text mode with an empty
     * titleInput and calls onRecordingCancelled, while a 2,000 ms hold becomes AudioRecorded(2000)
     * and calls onRecordingStopped.
     */
    private fun stopRecording() {
        cancelTimer()
        val duration = System.currentTimeMillis() - recordStartTime

        if (duration > 500) {
            setUiState(UiState.AudioRecorded(duration))
            listener?.onRecordingStopped()
        } else {
            setUiState(UiState.Text())
            binding.titleInput.setText("")
            listener?.onRecordingCancelled()
        }
    }

    private fun cancelTimer() {
        // Removes the pending timer post through hintText's handler.
        timerRunnable?.let { binding.hintText.handler.removeCallbacks(it) }
    }

    private fun hasAudioPermissions(): Boolean {
        return hasRecordAudioPermission()
    }

    /**
     * Same switch as a short tap on the audio button.
     */
    fun showVideoMode() {
        setUiState(UiState.VideoMode)
    }

    /**
     * Moving the cursor to the end after setText keeps typing appended; setText also runs the
     * TextWatcher.
     */
    fun setInputText(updateText: String) {
        binding.textInput.setText(updateText)
        binding.textInput.setSelection(updateText.length)
    }

    /**
     * Fills both the input and the textEditing preview with the original text. If the input was
     * empty and the text is not, the TextWatcher switches the bar to Text(true). A later send goes
     * to onEditMessage.
     */
    fun startEditing(messageId: String, text: String) {
        editingMessageId = messageId
        binding.textInput.setText(text)
        binding.textEditing.text = text
        binding.textInput.setSelection(text.length)
        binding.textEditing.makeVisible()
        binding.endEditing.makeVisible()
    }

    fun setPublisherListener(listener: PublisherListener) {
        this.listener = listener
    }

    /**
     * Callbacks for user actions on the bar; the view changes only its own layout and leaves
     * sending, recording, playback and previews to the implementer.
     */
    interface PublisherListener {
        fun onRecordingStopped()
        fun onPlaybackPaused()
        fun onRecordVideoRequested(anchorView: View)
        fun onRecordAudioStarted()
        fun onPublishRequested(isInThread: Boolean)
        fun onPublishImageClicked()
        fun onSendAudio()
        fun onRecordingCancelled()
        fun onSendText(text: String)
        fun onPublishTextOnly(text: String)
        fun onReplyMessage(messageId: String, text: String)
        fun onEditMessage(replyMessageId: String, text: String)
        fun onClearEditing()
        fun onPlaybackStarted()
        fun onInputTextChanged(text: String)
        fun onPreviewClicked()
        fun onDiscardRequested()
        fun onPlaybackRequested()
        fun onStopRequested()
    }

    /**
     * Order matters: the binding must be inflated before the watcher, formatter and click
     * listeners reference its views. The final setUiState(Idle) lays out the default views while
     * the stored mode is already Idle, so the reset helpers skip.
     */
    fun init() {
        binding = ChatPublisherBinding.inflate(LayoutInflater.from(context), this, true)

        animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        binding.textInput.addTextChangedListener(object : TextWatcher {
            // Trimmed length before each edit, compared after the edit to detect a crossing
            // between empty and non-empty.
            private var currentLength = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                currentLength = binding.textInput.text?.trim()?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val text = binding.textInput.text?.trim()
                val newLength = text?.length ?: 0

                // Only a crossing changes mode. Typing "a" into an empty field gives Text(true),
                // deleting the last non-blank character gives Text(false), and typing more into
                // non-empty text changes nothing.
                if ((currentLength == 0 && newLength > 0) || (currentLength > 0 && newLength == 0)) {
                    setUiState(UiState.Text(newLength > 0))
                }

                // Every edit reports the trimmed text, whether or not it crossed.
                listener?.let { it.onInputTextChanged(text.toString()) }
            }
        })
        binding.textInput.attachFormatter()
        bindClickListeners()
        setUiState(UiState.Idle)
    }

    fun setText(text: String) {
        binding.textInput.setText(text)
    }

    /**
     * Sets the reply target and shows a preview: the message's own text for text messages,
     * otherwise a type label and icon. Other view types leave the preview text and icon as they
     * were.
     */
    fun setMessageToReference(message: RalrivioMessage) {
        referencesMessageId = message.id
        when (message.viewType) {
            ChatViewType.TEXT -> {
                binding.textEditing.setMarkdownWithLinks(message.data)
                binding.referencedMessageTypeIcon.makeGone()
            }

            ChatViewType.IMAGE -> {
                val label = if (message.isLiveRecommendation) {
                    binding.root.context.getString(R.string.chat_live_recommendation)
                } else {
                    binding.root.context.getString(R.string.feed_image_text)
                }
                binding.textEditing.text = label.lowercase().capitalizeFirst()
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_camera_small)
            }

            ChatViewType.AUDIO -> {
                binding.textEditing.text = context.getString(R.string.feed_audio_text)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_play_solid)
            }

            ChatViewType.NEW_TIP, ChatViewType.FINISHED_TIP -> {
                binding.textEditing.text = context.getString(R.string.feed_tip_text)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_tip_solid)
            }

            ChatViewType.VIDEO -> {
                binding.textEditing.text = context.getString(R.string.feed_video_text)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_post)
            }

            ChatViewType.NEW_POLL -> {
                binding.textEditing.text = context.getString(R.string.feed_poll_text)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_poll)
                binding.referencedMessageTypeIcon.setTint(R.color.secondaryColor)
            }

            else -> {}
        }
        // setSelection(0) puts the cursor at the start of any text already typed.
        binding.quickAccess.makeGone()
        binding.textInput.setSelection(0)
        binding.textEditing.makeVisible()
        binding.endEditing.makeVisible()
        binding.referenceMessage.makeVisible()
    }

    /**
     * Stores the section and picks the send icon, the outline one for PREMIUM_CHANNEL. It then
     * gives four buttons one size and one set of margins from dimension resources.
     */
    fun setPublishingSection(sectionType: SpaceSectionType) {
        this.sectionType = sectionType

        val iconRes = when (sectionType) {
            SpaceSectionType.PREMIUM_CHANNEL -> R.drawable.ic_publish_image_outline
            else -> R.drawable.ic_publish_image
        }
        binding.sendAction.setImageResource(iconRes)

        val buttonWidth = context.resources.getDimension(R.dimen.emoji_button_size).toInt()
        val buttonHeight = context.resources.getDimension(R.dimen.button_height).toInt()
        val buttonMargin = context.resources.getDimension(R.dimen.emoji_button_margin).toInt()

        binding.emojiButton.apply {
            applyTextAppearance(R.style.ButtonTextStyle)
            // updateLayoutParams casts to LinearLayout.LayoutParams, so each of these buttons must
            // sit in a LinearLayout.
            updateLayoutParams<LinearLayout.LayoutParams> {
                width = buttonWidth
                height = buttonHeight
                setMargins(buttonMargin, 0, buttonMargin, 0)
            }
        }

        binding.recordButton.apply {
            applyTextAppearance(R.style.ButtonTextStyle)
            updateLayoutParams<LinearLayout.LayoutParams> {
                width = buttonWidth
                height = buttonHeight
                setMargins(buttonMargin, 0, buttonMargin, 0)
            }
        }

        binding.voiceButton.apply {
            applyTextAppearance(R.style.ButtonTextStyle)
            updateLayoutParams<LinearLayout.LayoutParams> {
                width = buttonWidth
                height = buttonHeight
                setMargins(buttonMargin, 0, buttonMargin, 0)
            }
        }

        binding.attachButton.apply {
            applyTextAppearance(R.style.ButtonTextStyle)
            updateLayoutParams<LinearLayout.LayoutParams> {
                width = buttonWidth
                height = buttonHeight
                setMargins(buttonMargin, 0, buttonMargin, 0)
            }
        }
    }

    // ---------------- Calls the chat screen makes ----------------

    /** An audio message finished playing: the bar goes back to idle. */
    fun onAudioFinished() = setUiState(UiState.Idle)

    /** A message went out: the input and any edit or reply are cleared. */
    fun onPublished() = clearEditing()

    /** An upload started: the input and any edit or reply are cleared. */
    fun resetInput() = clearEditing()

    /** Starts editing a message of the channel with its current text. */
    fun updateMessage(messageId: String, message: String) = startEditing(messageId, message)

    /** Puts text into the input, the cursor at its end. */
    fun setUpdateText(updateText: String) = setInputText(updateText)

    /** A recording, or a recorded clip, is on the bar. */
    fun isRecordingShown(): Boolean =
        uiState == UiState.Recording || uiState is UiState.AudioRecorded || uiState is UiState.PlayingRecordedAudio

    /** Drops a recorded clip and its timer, back to idle. */
    fun resetAudio() {
        // The timer is cancelled before the mode change, and unlike cancelRecording the listener
        // is not told.
        cancelTimer()
        setUiState(UiState.Idle)
    }

    /**
     * Objects compare by identity and data classes by value, so == works against Recording, while
     * the clip modes are matched with is to ignore their length.
     */
    private sealed class UiState {
        object Idle : UiState()
        data class Text(val publishable: Boolean = false) : UiState()
        object Recording : UiState()
        data class AudioRecorded(val time: Long = 0L) : UiState()
        data class PlayingRecordedAudio(val time: Long = 0L) : UiState()
        object VideoMode : UiState()
    }
}
