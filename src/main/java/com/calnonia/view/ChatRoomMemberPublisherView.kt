/*
 * A chat input bar that inflates its own layout, watches the text field and sends each submitted
 * text to one of several listener callbacks. setMessageToReference stores a message id and shows a
 * preview row; handleSend uses that id on a non-empty send, and clearReference drops it. The
 * private UiState decides whether the action container is shown, and the TextWatcher changes it
 * only when the trimmed input goes from empty to non-empty or back. Callbacks are dropped until
 * setListener is called. While write-blocked, sends go to onWriteBlockedSend instead.
 */
package com.calnonia.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.audio2.logVerbose
import app.extensions.attachFormatter
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setMarkdownWithLinks
import app.extensions.setTint
import app.extensions.setVisibleIf
import app.ui.binding.MemberPublisherBinding
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import java.text.SimpleDateFormat
import java.util.Locale

class ChatRoomMemberPublisherView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    interface PublisherListener {
        fun onSend(text: String)
        fun onReply(referenceId: String, text: String)
        fun onEdit(editId: String, text: String)
        fun onReferenceCleared()
        fun onInputChanged(text: String)
        fun onReferenceAvailable(available: Boolean)
        fun onWriteBlockedSend(text: String)
    }

    /**
     * Idle hides the action container; Text shows it only when publishable is true.
     */
    private sealed class UiState {
        object Idle : UiState()
        data class Text(val publishable: Boolean = false) : UiState()
    }

    private var listener: PublisherListener? = null
    private var uiState: UiState = UiState.Idle
    private var editingMessageId: String? = null
    private var referencedMessageId: String? = null
    private var shortAnimTime: Long = 0L

    /**
     * When true, leadingIcon is disabled and handleSend hands text to onWriteBlockedSend instead
     * of sending it.
     */
    private var writeBlocked = false

    /**
     * Assigned in initView, which the init block calls, so it is set once construction finishes.
     */
    lateinit var binding: MemberPublisherBinding

    private val millisFormat = SimpleDateFormat("mm:ss:SS")
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.US)

    init {
        initView()
    }

    /**
     * A click on closeIcon submits the input, endEditing drops the reference and leadingIcon
     * reports whether a reference exists.
     */
    private fun bindListeners() {
        binding.leadingIcon.setDebouncedClickListener {
            notifyReferenceState()
        }
        binding.closeIcon.setDebouncedClickListener {
            handleSend()
        }
        binding.endEditing.setDebouncedClickListener {
            handleCancelReference()
        }
    }

    private fun notifyReferenceState() {
        // While blocked, no reference state is reported.
        if (writeBlocked) return
        listener?.onReferenceAvailable(referencedMessageId != null)
    }

    private fun handleSend() {
        // Trimmed, so whitespace-only input counts as empty, and "  hi " is sent as "hi".
        val text = binding.textInput.text?.trim().toString()
        // This branch runs before the state check, so even in Idle the text, including an empty
        // one, goes to onWriteBlockedSend and the field is cleared.
        if (writeBlocked) {
            if (text.isNotEmpty())
                setUiState(UiState.Text())
            listener?.onWriteBlockedSend(text)
            binding.textInput.setText("")
            return
        }
        // Nothing is sent in Idle; the state becomes Text once the watcher sees input or after a
        // blocked send of non-empty text.
        if (uiState !is UiState.Text) return

        if (text.isNotEmpty()) {
            // Text with publishable false hides the action container right after a send.
            setUiState(UiState.Text())
            // An edit id takes precedence over a reply reference, and a plain send happens only
            // when neither is set.
            editingMessageId?.let {
                if (text.isNotEmpty()) {
                    listener?.onEdit(it, text)
                    editingMessageId = null
                    referencedMessageId = null
                    binding.textInput.setText("")
                    binding.endEditing.makeGone()
                    binding.textEditing.makeGone()
                    binding.referenceMessage.makeGone()
                    binding.referencedMessageTypeIcon.makeGone()
                }
            } ?: let {
                // A reply clears both ids and hides the preview row but, unlike clearReference,
                // does not call onReferenceCleared.
                referencedMessageId?.let {
                    if (text.isNotEmpty()) {
                        listener?.onReply(it, text)
                        editingMessageId = null
                        referencedMessageId = null
                        binding.textInput.setText("")
                        binding.endEditing.makeGone()
                        binding.textEditing.makeGone()
                        binding.referenceMessage.makeGone()
                        binding.referencedMessageTypeIcon.makeGone()
                    }
                } ?: let {
                    listener?.onSend(text)
                }
            }

            // Clearing fires the watcher, which sees the length drop to 0 and sets Text(false).
            binding.textInput.setText("")
        }
    }

    private fun handleCancelReference() {
        clearReference()
    }

    private fun setUiState(state: UiState) {
        logVerbose("UIState", "Changing state\t\t $uiState -> $state")

        when (state) {
            is UiState.Idle -> {
                binding.actionContainer.makeGone()
            }

            is UiState.Text -> setActionContainerVisible(state.publishable)
        }
        uiState = state
    }

    private fun setActionContainerVisible(visible: Boolean) {
        // Focus is requested on every Text transition, including the one that hides the container.
        binding.textInput.requestFocus()
        binding.actionContainer.setVisibleIf(visible)
    }

    /**
     * Resets both ids, clears the input, hides the preview row and then tells the listener.
     */
    private fun clearReference() {
        editingMessageId = null
        referencedMessageId = null
        binding.textInput.setText("")
        binding.endEditing.makeGone()
        binding.textEditing.makeGone()
        binding.referenceMessage.makeGone()
        binding.referencedMessageTypeIcon.makeGone()
        listener?.onReferenceCleared()
    }

    fun setListener(listener: PublisherListener) {
        this.listener = listener
    }

    /**
     * The binding must be inflated first, because the watcher, formatter and click listeners all
     * use it; the Idle state is set last.
     */
    fun initView() {
        binding = MemberPublisherBinding.inflate(LayoutInflater.from(context), this, true)

        shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        binding.textInput.addTextChangedListener(object : TextWatcher {
            // Trimmed length captured before each edit, so afterTextChanged can detect a cross
            // between empty and non-empty.
            private var previousLength: Int = 0

            override fun afterTextChanged(s: Editable) {
                binding.textInput.text?.trim().let { text ->
                    val length = text?.length ?: 0
                    // Only switch state when the input toggles between empty and non-empty
                    if ((previousLength == 0 && length > 0) || (previousLength > 0 && length == 0)) {
                        // For example, typing "a" into an empty field gives previous 0 and length
                        // 1, so Text(true) shows the container; going from "ab" to "abc" changes
                        // nothing.
                        setUiState(UiState.Text(publishable = length > 0))
                    }
                    // Called on every change, whether or not the state changed.
                    listener?.onInputChanged(text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.textInput.text?.trim().let { text ->
                    previousLength = text?.length ?: 0
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.textInput.attachFormatter()

        bindListeners()

        setUiState(UiState.Idle)
    }

    /**
     * Only the reply id is set, so an edit id that is already set still wins in handleSend.
     */
    fun setMessageToReference(message: RalrivioMessage) {
        referencedMessageId = message.id
        when (message.viewType) {
            ChatViewType.IMAGE -> {
                binding.textEditing.text = context.getString(R.string.chat_msg_image)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_sharp_photo_camera)
            }

            ChatViewType.TEXT -> {
                // Text messages show their data as markdown and need no type icon.
                binding.textEditing.setMarkdownWithLinks(message.data)
                binding.referencedMessageTypeIcon.makeGone()
            }

            ChatViewType.AUDIO -> {
                binding.textEditing.text = context.getString(R.string.chat_msg_audio)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_round_keyboard_voice_18)
            }

            ChatViewType.NEW_POLL -> {
                binding.textEditing.text = context.getString(R.string.chat_msg_poll)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.round_poll_24)
                // Only the poll icon gets a tint.
                binding.referencedMessageTypeIcon.setTint(R.color.text_color_light)
            }

            ChatViewType.VIDEO -> {
                binding.textEditing.text = context.getString(R.string.chat_msg_video)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.outline_ondemand_video_24)
            }

            ChatViewType.FINISHED_TIP,
            ChatViewType.NEW_TIP -> {
                binding.textEditing.text = context.getString(R.string.chat_msg_betslip)
                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.baseline_receipt_24)
            }

            else -> {}
        }
        // Puts the cursor at the start of the input.
        binding.textInput.setSelection(0)

        binding.textEditing.makeVisible()
        binding.endEditing.makeVisible()
        binding.referenceMessage.makeVisible()
    }


    /**
     * Setting text runs the watcher, so the state may change and onInputChanged fires.
     */
    fun setText(text: String) {
        binding.textInput.setText(text)
    }

    fun setWriteBlocked(writeBlocked: Boolean) {
        this.writeBlocked = writeBlocked
        // Disabling leadingIcon stops its reference-state clicks while blocked.
        binding.leadingIcon.isEnabled = !writeBlocked
    }

    companion object
}
