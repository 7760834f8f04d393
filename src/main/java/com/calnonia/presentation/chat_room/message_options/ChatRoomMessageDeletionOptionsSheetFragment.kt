/*
 * Shows a one-item sheet for a chat message and, when its label is tapped, reports a delete choice
 * back to whoever opened it. newInstance stores the request key and message id in the arguments.
 * onRestoreState copies the id into messageId, and the click handler set in bindData hands it to
 * sendResult, which posts a fragment result under the request key and closes the sheet.
 */
package com.calnonia.presentation.chat_room.message_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.LabelBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.setDebouncedClickListener
import app.chat.kinds.DeleteKind

@AndroidEntryPoint
class ChatRoomMessageDeletionOptionsSheetFragment
    : Hilt_ChatRoomMessageDeletionOptionsSheetFragment<LabelBinding>() {

    private var messageId: String? = null

    companion object {

        fun newInstance(
            messageId: String,
            requestCode: String
        ): ChatRoomMessageDeletionOptionsSheetFragment {
            return ChatRoomMessageDeletionOptionsSheetFragment().apply {
                arguments = bundleOf(
                    "arg.request.code" to requestCode,
                    "arg.deletion.option.message_id" to messageId
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LabelBinding {
        return LabelBinding.inflate(inflater, container, false)
    }

    override fun releaseBinding() = Unit

    override fun onRestoreState(savedState: Bundle?) {
        // Read from the arguments rather than savedState, so the id comes back after recreation
        // the same way the request key does.
        messageId = arguments?.getString("arg.deletion.option.message_id")
    }

    override fun initViews() = Unit

    override fun bindData() {
        with(binding) {
            labelText.setDebouncedClickListener { sendResult(DeleteKind.DELETE) }
        }
    }

    private fun sendResult(
        kind: DeleteKind
    ) {
        setFragmentResult(
            requireArguments().getString("arg.request.code", ""),
            bundleOf(
                "arg.deletion.option" to kind.ordinal,
                "arg.deletion.option.message_id" to messageId
            )
        )

        dismiss()
    }

}
