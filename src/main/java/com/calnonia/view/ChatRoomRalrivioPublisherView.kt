/*
 * Hosts a chat composer inflated from ItemEditorBinding that sends new text, replies to a
 * referenced message, or edits one, reporting every action to a PublisherListener. A text watcher
 * moves a small state machine between Idle and Text, and the flag in Text decides whether the
 * action container shows. setMessageToReference fills a preview strip and stores the target id.
 * The send button then picks edit, reply or plain send from the stored ids. Every listener call
 * uses a safe call, so actions taken before setListener are dropped without error.
 */
package com.calnonia.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.audio2.Logger
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.tip.status.setMarkdownText
import app.extensions.setTint
import app.extensions.setVisibleIf
import app.extensions.attachFormatter
import app.text.cleanUpWhitespaces
import app.ui.binding.ItemEditorBinding
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceSectionType
import java.text.SimpleDateFormat
import java.util.Locale

class ChatRoomRalrivioPublisherView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Single callback surface for the host; each button and each send path maps to exactly one of
     * these methods.
     */
    interface PublisherListener {
        fun onPublishableChanged(publishable: Boolean)
        fun onSendText(text: String)
        fun onReplyWithText(referenceId: String, text: String)
        fun onEditText(messageId: String, text: String)
        fun onMediaRequested()
        fun onRecordRequested()
        fun onReferenceCleared()
    }

    /**
     * Assigned in initView, which the init block runs, so it is ready before any public method can
     * be called.
     */
    lateinit var binding: ItemEditorBinding

    /**
     * Only setPublishingSection writes this, alongside choosing the send icon.
     */
    private var publishingSection: SpaceSectionType? = null

    private var listener: PublisherListener? = null

    /**
     * When sending, editingMessageId wins over referenceMessageId. Both are cleared together after
     * an edit or reply, and by clearInput.
     */
    private var editingMessageId: String? = null
    private var referenceMessageId: String? = null

    /**
     * Filled from the platform short animation time in initView.
     */
    private var animationDuration = 0L

    private val millisFormat = SimpleDateFormat("mm:ss:SS")
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.US)

    /**
     * Starts Idle; updateState applies the visuals first and stores the new state last, so its log
     * line shows the old and new states.
     */
    private var state: PublisherState = PublisherState.Idle

    init {
        initView()
    }

    /**
     * Idle hides the action container. Text carries whether the cleaned input has content, which
     * decides whether the container shows.
     */
    private sealed class PublisherState {
        object Idle : PublisherState()
        data class Text(val publishable: Boolean = false) : PublisherState()
    }

    fun setListener(listener: PublisherListener) {
        this.listener = listener
    }

    /**
     * Stores the id so the next send goes out as a reply, and picks preview text and icon by view
     * type. A type matched by else keeps whatever text and icon were there before, yet the strip
     * is still shown.
     */
    fun setMessageToReference(message: RalrivioMessage) {
        referenceMessageId = message.id
        when (message.viewType) {
            ChatViewType.IMAGE -> {
                binding.textEditing.text = context.getString(R.string.image)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_image)
            }
            ChatViewType.TEXT -> {
                // Text messages preview their own data rendered as markdown, with no type icon.
                binding.textEditing.setMarkdownText(message.data)
                binding.referencedMessageTypeIcon.makeGone()
            }
            ChatViewType.VIDEO -> {
                binding.textEditing.text = context.getString(R.string.video)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_play_arrow)
            }
            ChatViewType.NEW_TIP, ChatViewType.FINISHED_TIP -> {
                binding.textEditing.text = context.getString(R.string.tip)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_tip)
            }
            ChatViewType.NEW_POLL -> {
                binding.textEditing.text = context.getString(R.string.poll)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_poll)
                // Only the poll icon gets an explicit tint; other types keep the view's current
                // tint.
                binding.referencedMessageTypeIcon.setTint(R.color.icon_on_surface)
            }
            ChatViewType.AUDIO -> {
                binding.textEditing.text = context.getString(R.string.voice_note)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_mic_button)
            }
            else -> {}
        }
        // Places the cursor at the start of the input.
        binding.textInput.setSelection(0)
        binding.textEditing.makeVisible()
        binding.endEditing.makeVisible()
        binding.referenceMessage.makeVisible()
    }

    /**
     * A premium channel gets its own send icon; every other section uses the default one.
     */
    fun setPublishingSection(sectionType: SpaceSectionType) {
        publishingSection = sectionType
        val drawable = when (sectionType) {
            SpaceSectionType.PREMIUM_CHANNEL -> R.drawable.ic_send_premium
            else -> R.drawable.ic_send
        }
        binding.sendButton.setImageResource(drawable)
    }

    fun setText(text: String) {
        binding.textInput.setText(text)
    }

    /**
     * Resets both ids, empties the input and hides the preview strip, then notifies the listener.
     * Emptying a non-empty input also fires the watcher, which moves the state to Text(false).
     */
    fun clearInput() {
        editingMessageId = null
        referenceMessageId = null
        binding.textInput.setText("")
        binding.endEditing.makeGone()
        binding.textEditing.makeGone()
        binding.referenceMessage.makeGone()
        binding.referencedMessageTypeIcon.makeGone()
        listener?.onReferenceCleared()
    }

    fun initView() {
        // Inflates the editor layout and attaches it as a child of this frame.
        binding = ItemEditorBinding.inflate(LayoutInflater.from(context), this, true)

        animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        binding.textInput.addTextChangedListener(object : TextWatcher {
            // Holds the cleaned length from just before each edit, so afterTextChanged can tell
            // whether the input crossed between empty and non-empty.
            private var previousLength = 0

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Measured after cleanUpWhitespaces, the same measure afterTextChanged uses, so
                // both lengths are comparable.
                val length = binding.textInput.text?.cleanUpWhitespaces()?.length ?: 0
                previousLength = length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val length = binding.textInput.text?.cleanUpWhitespaces()?.length ?: 0
                // Only react when the input switches between empty and non-empty
                if (previousLength == 0 && length > 0 || previousLength > 0 && length == 0) {
                    // Example: typing "a" into an empty field goes 0 -> 1 and sets Text(true). A
                    // second character, 1 -> 2, changes nothing. Deleting back to 0 sets
                    // Text(false).
                    updateState(PublisherState.Text(length > 0))
                }
            }
        })

        binding.textInput.attachFormatter()

        bindClickListeners()
        // The view starts hidden-action: Idle collapses the action container.
        updateState(PublisherState.Idle)
    }

    private fun bindClickListeners() {
        binding.publishButton.setDebouncedClickListener {
            listener?.onPublishableChanged(referenceMessageId != null)
        }

        binding.sendButton.setDebouncedClickListener {
            val sanitizedText = binding.textInput.text?.cleanUpWhitespaces().toString()

            // Sends only once the watcher has moved the state to Text. While the state is still
            // Idle, a click does nothing.
            if (state is PublisherState.Text && sanitizedText.isNotEmpty()) {
                if (sanitizedText.isEmpty()) return@setDebouncedClickListener

                // Collapses the action container and returns focus to the main input before
                // dispatching.
                updateState(PublisherState.Text(false))

                // Routing order: a pending edit first, then a reply to the referenced message,
                // otherwise a plain send.
                if (editingMessageId != null) {
                    listener?.onEditText(editingMessageId!!, sanitizedText)
                    editingMessageId = null; referenceMessageId = null
                    binding.textInput.setText("")
                    binding.endEditing.makeGone(); binding.textEditing.makeGone(); binding.referenceMessage.makeGone(); binding.referencedMessageTypeIcon.makeGone()
                } else if (referenceMessageId != null) {
                    listener?.onReplyWithText(referenceMessageId!!, sanitizedText)
                    editingMessageId = null; referenceMessageId = null
                    binding.textInput.setText("")
                    binding.endEditing.makeGone(); binding.textEditing.makeGone(); binding.referenceMessage.makeGone(); binding.referencedMessageTypeIcon.makeGone()
                } else {
                    listener?.onSendText(sanitizedText)
                }
                // Clearing the field fires the watcher; the state is already Text(false), so the
                // container stays hidden.
                binding.textInput.setText("")
            }
        }

        // Drops the reference or edit without sending and notifies the listener through
        // clearInput.
        binding.endEditing.setDebouncedClickListener {
            clearInput()
        }

        // The record button and the record icon trigger the same callback, as the media pair below
        // does.
        binding.recordButton.setDebouncedClickListener {
            listener?.onRecordRequested()
        }

        binding.recordIcon.setDebouncedClickListener {
            listener?.onRecordRequested()
        }

        binding.mediaButton.setDebouncedClickListener {
            listener?.onMediaRequested()
        }

        binding.mediaIcon.setDebouncedClickListener {
            listener?.onMediaRequested()
        }
    }

    /**
     * Logs the transition, applies its visuals, then stores it as the current state.
     */
    private fun updateState(newState: PublisherState) {
        Logger.logVerbose("UIState", "Changing state\t\t $state -> $newState")

        when (newState) {
            PublisherState.Idle -> {
                binding.actionContainer.makeGone()
            }
            is PublisherState.Text -> {
                // Any Text state moves focus to the main input; only the publishable flag varies
                // what shows.
                applyFocusState(this, newState.publishable)
            }
        }
        state = newState
    }

    companion object {
        /**
         * Takes the view explicitly because the companion has no instance. Focus leaves the
         * secondary input for the main one, and the action container shows only when focus is
         * true.
         */
        private fun applyFocusState(view: ChatRoomRalrivioPublisherView, focus: Boolean) {
            view.binding.secondaryInput.clearFocus()
            view.binding.textInput.requestFocus()

            view.binding.actionContainer.setVisibleIf(focus)
        }
    }
}
