/*
 * A chat input bar that switches between typing text, holding a button to record audio, and
 * reviewing a recorded clip, and reports each user action to a host through Listener callbacks.
 * Button visibility is driven by setState. It runs the view changes for the new RecordingState
 * while the state field still holds the old one, so helpers can undo what the previous state
 * showed. Text edits reach setState through a TextWatcher, touch and long-click handlers step
 * through the recording states, and a self-reposting Runnable shows elapsed time while recording.
 * Edit and reply targets live in two id fields that the send button reads and then clears.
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
import androidx.core.content.ContextCompat
import app.audio3.fadeIn
import app.audio3.fadeOut
import app.audio3.scaleIn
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

class SpecialPublisherView : SpecialPublisherViewBase {

    /**
     * Callbacks to the host; the view only changes its own widgets and leaves sending, recording
     * and playback to whatever is passed to setListener.
     */
    interface Listener {
        fun onOpen()
        fun onPlaybackStart()
        fun onPausePlayback()
        fun onStopPlayback()
        fun onAttach(withReference: Boolean)
        fun onPublishTip()
        fun onSendText(text: String)
        fun onTextChanged4(text: String)
        fun onRecordVideoLongPress(anchor: View)
        fun onRecordingStart()
        fun onRecordingFinished()
        fun onRecordingCancelled()
        fun onEditMessage(messageId: String, text: String)
        fun onReplyMessage(messageId: String, text: String)
        fun onEndEditing()
        fun onSubmitTitle(title: String)
    }

    companion object {}

    /**
     * These lateinit properties throw if read before assignment; binding is assigned in initView
     * during construction, while the other two are not assigned in this class.
     */
    lateinit var featureFlagSystem: FeatureFlagSystem
    lateinit var binding: ChatPublisherBinding
    lateinit var sectionType: SpaceSectionType

    /**
     * States of the input bar. Text carries whether the trimmed input is non-empty, which decides
     * if send is shown. AudioRecorded and PlayingRecordedAudio carry the clip length in
     * milliseconds, so it survives toggling between them.
     */
    private sealed class RecordingState {
        object Idle : RecordingState()
        data class Text(val publishable: Boolean = false) : RecordingState()
        data class AudioRecorded(val time: Long = 0) : RecordingState()
        data class PlayingRecordedAudio(val time: Long = 0) : RecordingState()
        object AudioRecording : RecordingState()
        object RecordingPending : RecordingState()
    }

    /**
     * Assigned only at the end of setState, so during a transition it still names the state being
     * left.
     */
    private var state: RecordingState = RecordingState.Idle
    /**
     * Id of the message being edited; when set, the next text send goes to onEditMessage instead
     * of a new message.
     */
    private var editMessageId: String? = null
    /**
     * Id of the message being replied to; also reported to onAttach as a flag and cleared after
     * any send.
     */
    private var referenceMessageId: String? = null
    private var animationDuration = 0L
    /**
     * Set only by the long click, so lifting a finger after an ordinary tap neither stops nor
     * cancels a recording.
     */
    private var longPressActive = false
    private var recordStartTime = 0L
    /**
     * The most recently posted timer tick, which cancelTimer removes.
     */
    private var timerRunnable: Runnable? = null

    private var listener: Listener? = null

    // Durations, not wall-clock times: formatted in UTC so no zone offset shifts the minutes.
    private val timeWithMillisFormat = SimpleDateFormat("mm:ss:SS").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Runs after the superclass constructor and after the two formatters above are initialised;
     * listener is still null here, so the initial Idle transition notifies no one.
     */
    init {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Inflates the layout into this view, hooks the text watcher, wires every button and puts the
     * bar into Idle.
     */
    private fun initView() {
        binding = ChatPublisherBinding.inflate(LayoutInflater.from(context), this, true)
        animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        binding.textInput.addTextChangedListener(object : TextWatcher {
            // Trimmed length before the edit, compared with the length after it to detect a
            // crossing between empty and non-empty.
            private var previousLength = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                previousLength = binding.textInput.text?.trim()?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val text = binding.textInput.text?.trim()
                val currentLength = text?.length ?: 0

                // Only crossings change state: typing "a" into an empty box goes 0 to 1 and sets
                // Text(true), "a" to "ab" changes nothing, and deleting down to spaces trims to 0
                // and sets Text(false).
                if (previousLength == 0 && currentLength > 0 || previousLength > 0 && currentLength == 0) {
                    setState(RecordingState.Text(currentLength > 0))
                }
                // The host hears every change, not only crossings, with surrounding whitespace
                // removed.
                listener?.onTextChanged4(text.toString())
            }
        })
        binding.textInput.attachFormatter()
        setupClickListeners()
        setState(RecordingState.Idle)
    }

    /**
     * Marks a message as the reply target and previews it above the input. Text messages show
     * their content with links and no icon, while media, tip and poll messages show a label string
     * and a type icon. Types not listed leave the preview text as it was.
     */
    fun setMessageToReference(message: RalrivioMessage) {
        referenceMessageId = message.id
        when (message.viewType) {
            ChatViewType.TEXT -> {
                binding.textEditing.setMarkdownWithLinks(message.data)
                binding.referencedMessageTypeIcon.makeGone()
            }
            ChatViewType.VIDEO -> {
                binding.textEditing.text = context.getString(2131952966)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(2131231727)
            }
            ChatViewType.IMAGE -> {
                // Image messages get one of two labels depending on isLiveRecommendation; the
                // chosen string is lowercased and then passed to capitalizeFirst.
                val type = if (message.isLiveRecommendation) {
                    binding.root.context.getString(2131952460)
                } else {
                    binding.root.context.getString(2131952963)
                }
                binding.textEditing.text = type.lowercase().capitalizeFirst()
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(2131231513)
            }
            ChatViewType.AUDIO -> {
                binding.textEditing.text = context.getString(2131952958)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(2131231334)
            }

            ChatViewType.NEW_TIP, ChatViewType.FINISHED_TIP -> {
                binding.textEditing.text = context.getString(2131952965)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(2131231713)
            }

            ChatViewType.NEW_POLL -> {
                binding.textEditing.text = context.getString(2131952964)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(2131231408)
                binding.referencedMessageTypeIcon.setTint(2131100913)
            }

            else -> {}
        }
        // Moves the cursor to the start of the input.
        binding.textInput.setSelection(0)
        binding.textEditing.makeVisible()
        binding.endEditing.makeVisible()
        binding.referenceMessage.makeVisible()
    }

    /**
     * Setting the input text passes through the TextWatcher, so an input going from empty to
     * non-empty switches to Text(true) and shows send; the cursor goes to the end so typing
     * continues the existing text.
     */
    fun startEditing(messageId: String, text: String) {
        editMessageId = messageId
        binding.textInput.setText(text)
        binding.textEditing.text = text
        binding.textInput.setSelection(text.length)
        binding.textEditing.makeVisible()
        binding.endEditing.makeVisible()
    }

    /**
     * Like setText, but also places the cursor after the last character; both go through the
     * TextWatcher and may change state.
     */
    fun setInputText(updateText: String) {
        binding.textInput.setText(updateText)
        binding.textInput.setSelection(updateText.length)
    }

    /**
     * View changes are applied before state is assigned, which lets updateRecordingVisibility,
     * updateTextVisibility and showRecordedAudio test the state being left. Setting the same state
     * again reruns its view changes.
     */
    private fun setState(newState: RecordingState) {
        logInfo("UIState", "Changing state\t\t $state -> $newState")
        when (newState) {
            is RecordingState.Text -> showTextState(newState.publishable)
            is RecordingState.AudioRecording -> hideTextInput()
            is RecordingState.AudioRecorded -> showRecordedAudio(newState.time)
            is RecordingState.PlayingRecordedAudio -> showPlayingAudio()
            is RecordingState.Idle -> {
                // Leaving a recording or a recorded clip first restores what those states changed,
                // then Idle shows the record and tip buttons and hides send and video.
                updateRecordingVisibility()
                updateTextVisibility()
                binding.textInput.fadeIn()
                binding.titleInput.makeGone()
                binding.attachImage.fadeIn()
                binding.recordVideo.makeGone()
                binding.sendAction.makeGone()
                binding.recordAudio.makeVisible()
                binding.publishTip.makeVisible()
                binding.recordAudio.scaleIn()
            }
            is RecordingState.RecordingPending -> {
                // A tap on the record button swaps it for the video button; tapping that returns
                // to Idle, and a long press on it hands the button to the host as an anchor.
                binding.recordAudio.makeGone()
                binding.sendAction.makeGone()
                binding.recordVideo.makeVisible()
                binding.recordVideo.scaleIn()
            }
        }
        state = newState
    }

    /**
     * Acts only when the state being left is AudioRecording: brings back the text input and attach
     * button and fades out the recording overlays.
     */
    private fun updateRecordingVisibility() {
        if (state == RecordingState.AudioRecording) {
            binding.textInput.fadeIn()
            binding.titleInput.makeGone()
            binding.attachImage.fadeIn()
            binding.publishTip.makeGone()
            binding.recordLayout.fadeOut()
            binding.replyLayout.fadeOut()
        }
    }

    /**
     * Acts only when leaving a recorded or playing clip: hides the playback control and puts back
     * the attach button's image and tint.
     */
    private fun updateTextVisibility() {
        if (state is RecordingState.AudioRecorded || state is RecordingState.PlayingRecordedAudio) {
            binding.textInput.fadeIn()
            binding.titleInput.makeGone()
            binding.optionsLayout.fadeOut()
            binding.attachImage.setImageResource(2131231323)
            binding.attachImage.setTint(2131100913)
        }
    }

    /**
     * The full layout switch runs only when arriving from AudioRecording; returning from
     * PlayingRecordedAudio after a pause only refreshes the counter and the two images. The title
     * input gets focus so the clip can be named before sending.
     */
    private fun showRecordedAudio(time: Long) {
        if (state == RecordingState.AudioRecording) {
            binding.optionsLayout.fadeIn()
            binding.titleInput.makeVisible()
            binding.titleInput.requestFocus()
            binding.replyLayout.fadeOut()
            binding.attachImage.setImageResource(2131231398)
            binding.attachImage.setTint(2131100781)
            binding.attachImage.fadeIn()
            binding.recordAudio.makeGone()
            binding.recordVideo.makeGone()
            binding.publishTip.makeGone()
            binding.sendAction.makeVisible()
            binding.sendAction.scaleIn()
        }
        // The counter shows the clip length, for example 61250 ms as 01:01.
        binding.counterText.text = formatDuration(time)
        binding.stickerImage.setImageResource(2131231593)
        binding.emojiImage.setImageResource(2131231612)
    }

    private fun showPlayingAudio() {
        binding.stickerImage.setImageResource(2131231670)
        binding.emojiImage.setImageResource(2131231613)
    }

    private fun hideTextInput() {
        binding.textInput.makeInvisible()
        binding.attachImage.fadeOut()
        binding.replyLayout.fadeIn()
    }

    /**
     * publishable decides whether send replaces the record and tip buttons; focus moves from the
     * title to the text input.
     */
    private fun showTextState(publishable: Boolean) {
        updateRecordingVisibility()
        updateTextVisibility()
        binding.titleInput.clearFocus()
        binding.textInput.requestFocus()
        if (publishable) {
            binding.recordAudio.makeGone()
            binding.recordVideo.makeGone()
            binding.publishTip.makeGone()
            binding.sendAction.makeVisible()
            binding.sendAction.scaleIn()
        } else {
            binding.sendAction.makeGone()
            binding.recordVideo.makeGone()
            binding.recordAudio.makeVisible()
            binding.publishTip.makeVisible()
        }
    }

    /**
     * Never shows less than one second: 300 ms formats as 00:01, and so does the 0 ms produced by
     * toggling from Idle. Minutes and seconds come from a UTC date that many milliseconds after
     * the epoch, so 125000 ms gives 02:05.
     */
    private fun formatDuration(durationMs: Long): String =
        timeFormat.format(Date(max(durationMs, 1000L)))

    /**
     * SS prints the millisecond field with at least two digits, so 65432 ms shows as 01:05:432 and
     * 65040 ms as 01:05:40.
     */
    private fun formatTimeWithMillis(durationMs: Long): String =
        timeWithMillisFormat.format(Date(durationMs))


    private fun hasRecordPermission() = ContextCompat.checkSelfPermission(
        context, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    private fun setupClickListeners() {
        // In a clip state this button discards the clip, returning to Idle and stopping playback;
        // otherwise it opens attachments and tells the host whether a reply target is set.
        binding.attachImage.setDebouncedClickListener {
            when (state) {
                is RecordingState.AudioRecorded, is RecordingState.PlayingRecordedAudio -> {
                    setState(RecordingState.Idle)
                    listener?.onStopPlayback()
                }

                else -> listener?.onAttach(referenceMessageId != null)
            }
        }

        // Tapping the clip area toggles between playing and paused.
        binding.optionsLayout.setDebouncedClickListener {
            toggleAudioPlayback()
        }

        binding.recordVideo.setDebouncedClickListener {
            setState(RecordingState.Idle)
        }

        binding.recordVideo.setOnLongClickListener {
            listener?.onRecordVideoLongPress(binding.recordVideo)
            true
        }

        binding.recordAudio.setDebouncedClickListener {
            setState(RecordingState.RecordingPending)
        }

        binding.publishTip.setDebouncedClickListener {
            listener?.onPublishTip()
        }

        // The long press starts recording. The flag lets the touch listener know a release should
        // end it, the AudioRecording state hides the text input, and the start time feeds both the
        // timer and the length check in stopRecording.
        binding.recordAudio.setOnLongClickListener {
            logInfo("BUTTONS_RECORDING", "LONG CLICK")
            longPressActive = true
            setState(RecordingState.AudioRecording)
            listener?.onRecordingStart()
            recordStartTime = System.currentTimeMillis()
            startTimer()
            true
        }

        // Releasing the long press ends the recording.
        binding.recordAudio.setOnTouchListener { _, event ->
            when (event.action) {
                // On release or cancel after a long press, the clip is kept only if RECORD_AUDIO
                // is granted; otherwise the recording is cancelled.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (longPressActive) {
                        logInfo("BUTTONS_RECORDING", "LONG - STOP RECORDING")
                        if (canRecordAudio()) {
                            stopRecording()
                        } else {
                            cancelRecording()
                        }
                    }
                    longPressActive = false
                }
            }
            // Returning false leaves the event to the button, so its click and long-click
            // listeners still fire.
            false
        }

        binding.sendAction.setDebouncedClickListener {
            // Trimmed text; in clip states it is ignored and the title is sent instead.
            val message = binding.textInput.text?.trim().toString()
            when (state) {
                is RecordingState.AudioRecorded, is RecordingState.PlayingRecordedAudio -> {
                    // Sending a clip returns the bar to Text(false), sends the title as typed,
                    // which can be empty, and drops the reply target.
                    setState(RecordingState.Text(false))
                    val title = binding.titleInput.text.toString()
                    listener?.onSubmitTitle(title)
                    referenceMessageId = null
                }

                is RecordingState.Text -> {
                    // Empty or whitespace-only input sends nothing.
                    if (message.isNotEmpty() && message.length > 0) {
                        // Targets are tried in order: an edit id before a reply id, and onSendText
                        // only when neither is set. After an edit or reply, both ids and the
                        // preview views are cleared.
                        setState(RecordingState.Text(false))
                        editMessageId?.let {
                            listener?.onEditMessage(it, message)
                            editMessageId = null
                            referenceMessageId = null
                            binding.textInput.setText("")
                            binding.endEditing.makeGone()
                            binding.textEditing.makeGone()
                            binding.referenceMessage.makeGone()
                            binding.referencedMessageTypeIcon.makeGone()
                        } ?: referenceMessageId?.let {
                            listener?.onReplyMessage(it, message)
                            editMessageId = null
                            referenceMessageId = null
                            binding.textInput.setText("")
                            binding.endEditing.makeGone()
                            binding.textEditing.makeGone()
                            binding.referenceMessage.makeGone()
                            binding.referencedMessageTypeIcon.makeGone()
                        } ?: listener?.onSendText(message)
                        // Clearing the input crosses back to empty, so the watcher sets
                        // Text(false) once more.
                        binding.textInput.setText("")
                    }
                }

                else -> {}
            }
        }

        binding.endEditing.setDebouncedClickListener {
            clearEditing()
        }

        // Tapping the bottom area asks the host to open.
        binding.bottomLayout.setDebouncedClickListener {
            listener?.onOpen()
        }
    }

    // Reschedules itself every 50 ms to show the elapsed recording time.
    private fun startTimer() {
        // Each tick builds a new Runnable and stores it, so timerRunnable always points at the one
        // currently posted and cancelTimer can stop the chain.
        timerRunnable = Runnable {
            binding.hintText.text = formatTimeWithMillis(System.currentTimeMillis() - recordStartTime)
            startTimer()
        }
        binding.hintText.postDelayed(timerRunnable!!, 50)
    }

    private fun cancelTimer() {
        timerRunnable?.let {
            binding.hintText.handler.removeCallbacks(it)
        }
    }

    /**
     * Public way into RecordingPending, the same state a tap on the record button reaches.
     */
    fun startRecording() {
        setState(RecordingState.RecordingPending)
    }

    private fun canRecordAudio() = hasRecordPermission()

    /**
     * From AudioRecorded it starts playback. From any other state, Idle included, it moves to
     * AudioRecorded and reports a pause, keeping the length when leaving PlayingRecordedAudio and
     * using 0 otherwise.
     */
    private fun toggleAudioPlayback() {
        when (state) {
            is RecordingState.AudioRecorded -> {
                val time = (state as RecordingState.AudioRecorded).time
                setState(RecordingState.PlayingRecordedAudio(time))
                listener?.onPlaybackStart()
            }

            else -> {
                val time = when (state) {
                    is RecordingState.PlayingRecordedAudio -> (state as RecordingState.PlayingRecordedAudio).time
                    else -> 0L
                }
                setState(RecordingState.AudioRecorded(time))
                listener?.onPausePlayback()
            }
        }

    }

    /**
     * Lets the host toggle playback with the same transitions as a tap on the clip area.
     */
    fun togglePlaybackRequest() {
        toggleAudioPlayback()
    }

    /**
     * Clips of 500 ms or less are dropped. A 400 ms press goes to Text() with the title cleared
     * and onRecordingCancelled, while 1200 ms goes to AudioRecorded(1200) and onRecordingFinished.
     */
    private fun stopRecording() {
        cancelTimer()
        val duration = System.currentTimeMillis() - recordStartTime
        if (duration > 500) {
            setState(RecordingState.AudioRecorded(duration))
            listener?.onRecordingFinished()
        } else {
            setState(RecordingState.Text())
            binding.titleInput.setText("")
            listener?.onRecordingCancelled()
        }
    }

    /**
     * Public so the host can abort a recording; it stops the timer, returns to Idle and reports
     * the cancel.
     */
    fun cancelRecording() {
        cancelTimer()
        setState(RecordingState.Idle)
        listener?.onRecordingCancelled()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setText(text: String) {
        binding.textInput.setText(text)
    }

    fun clearTitle() {
        binding.titleInput.setText("")
    }

    /**
     * Drops both edit and reply targets, empties the input through the TextWatcher, hides the
     * preview views, then tells the host.
     */
    fun clearEditing() {
        editMessageId = null
        referenceMessageId = null
        binding.textInput.setText("")
        binding.endEditing.makeGone()
        binding.textEditing.makeGone()
        binding.referenceMessage.makeGone()
        binding.referencedMessageTypeIcon.makeGone()
        listener?.onEndEditing()
    }
}
