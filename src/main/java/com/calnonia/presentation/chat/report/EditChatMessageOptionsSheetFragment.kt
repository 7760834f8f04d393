/*
 * Shows a bottom sheet of actions for one chat message and reports the tapped action back to
 * whoever opened it. newInstance packs the message id, the message type as an ordinal, two tip
 * flags and a request code into the arguments. readArguments unpacks them and reveals or hides
 * option rows by type. Each tap publishes a fragment result under the request code, carrying the
 * option ordinal and message id, then dismisses the sheet.
 */
package com.calnonia.presentation.chat.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import extensions.hide
import extensions.onClick
import extensions.show
import com.calnonia.model.message.ChatViewType
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import databinding.EditChatMessageOptionsSheetBinding
import com.calnonia.presentation.chat.report.ReportAction as ChatMessageOption

class EditChatMessageOptionsSheetFragment: OptionsSheetFragment<EditChatMessageOptionsSheetBinding>(){

	private var messageId: String? = null
	private var messageType: ChatViewType? = null
	private var tipPaused: Boolean = false
	private var shouldShowPaused: Boolean = false

	override fun setupListeners() {
		with(binding){
			deleteMessage.onClick { sendResult(ChatMessageOption.DELETE_MESSAGE) }
			editMessage.onClick { sendResult(ChatMessageOption.EDIT_MESSAGE) }
			pauseTip.onClick { sendResult(ChatMessageOption.PAUSE_TIP) }
			resumeTip.onClick { sendResult(ChatMessageOption.RESUME_TIP) }
			referenceMessage.onClick { sendResult(ChatMessageOption.REFERENCE_MESSAGE) }
		}
	}

	private fun sendResult(option: ChatMessageOption){
		// The option travels as its enum ordinal, so the receiver must decode it with the same
		// ReportAction order; a missing request code yields an empty key.
		setFragmentResult(requireArguments().getString("arg.request.code", ""), bundleOf(
			"arg_delete_option" to option.ordinal,
			"arg_delete_message_id" to messageId
		))
		dismiss()
	}

	override fun readArguments(bundle: Bundle?) {
		messageId = arguments?.getString("arg_delete_message_id")
		// A missing type falls back to ordinal 0 before conversion.
		val type = arguments?.getInt("arg_delete_message_type", 0) ?: 0
		this.messageType = ChatViewType.getFromOrdinal(type)
		tipPaused = arguments?.getBoolean("arg_tip_paused", false) ?: false
		shouldShowPaused = arguments?.getBoolean("arg_should_show_paused", false) ?: false

		// Only TEXT reveals edit; NEW_TIP hides delete and shows at most one tip row, and only
		// when shouldShowPaused is set. For example, shouldShowPaused true and tipPaused false
		// shows pauseTip. Other types keep the layout's defaults.
		if(messageType == ChatViewType.TEXT){
			binding.editMessage.show()
		} else if (messageType == ChatViewType.NEW_TIP) {
			binding.deleteMessage.hide()
			if(shouldShowPaused && tipPaused) {
				binding.resumeTip.show()
			} else if(shouldShowPaused && !tipPaused) {
				binding.pauseTip.show()
			}
		}
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = EditChatMessageOptionsSheetBinding.inflate(inflater, container, false)

	override fun onSheetShown() {

	}

	override fun onSheetHidden() {

	}

	companion object{
		/**
		 * messageType is expected as a ChatViewType ordinal, matching how readArguments decodes
		 * it.
		 */
		fun newInstance(id: String, messageType: Int, tipPaused: Boolean, shouldShowPaused: Boolean,
                        requestCode: String) =
			EditChatMessageOptionsSheetFragment().apply {
				arguments = bundleOf(
                    "arg.request.code" to requestCode,
					"arg_delete_message_id" to id,
					"arg_delete_message_type" to messageType,
					"arg_tip_paused" to tipPaused,
					"arg_should_show_paused" to shouldShowPaused
				)
			}
	}
}
