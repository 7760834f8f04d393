/*
 * Shows a one-item sheet for a chat message and, when its label is tapped, sends a quote choice
 * back to the caller and closes. The request key and message id come from the arguments.
 * onRestoreState copies the id into messageId, which stays null until then, and sendResult posts
 * it with the choice under that key.
 */
package com.calnonia.presentation.chat_room.message_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.LinearLabelBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.setDebouncedClickListener
import app.chat.kinds.QuoteKind

@AndroidEntryPoint
class ChatRoomMessageQuoteOptionsSheetFragment
    : Hilt_ChatRoomMessageQuoteOptionsSheetFragment<LinearLabelBinding>() {

    private var messageId: String? = null

    companion object {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LinearLabelBinding {
        return LinearLabelBinding.inflate(inflater, container, false)
    }

    override fun releaseBinding() = Unit

    override fun onRestoreState(savedState: Bundle?) {
        messageId = arguments?.getString("arg.quote.option.message_id")
    }

    override fun initViews() = Unit

    override fun bindData() {
        with(binding) {
            label.setDebouncedClickListener { sendResult(QuoteKind.QUOTE) }
        }
    }

    private fun sendResult(
        kind: QuoteKind
    ) {
        setFragmentResult(
            requireArguments().getString("arg.request.code", ""),
            bundleOf(
                "arg.quote.option" to kind.ordinal,
                "arg.quote.option.message_id" to messageId
            )
        )

        dismiss()
    }

}
