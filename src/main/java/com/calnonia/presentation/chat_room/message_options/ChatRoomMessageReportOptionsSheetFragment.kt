/*
 * Shows a two-item sheet for a chat message that lets the user report either the message or the
 * member, and hands the choice back to the caller. newInstance puts the request key, message id
 * and member id in the arguments. onRestoreState copies both ids into fields, and each label's
 * click handler passes its own ReportKind to sendResult, which posts the kind with both ids as a
 * fragment result under the request key and closes the sheet.
 */
package com.calnonia.presentation.chat_room.message_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.TwoTextBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.setDebouncedClickListener
import app.chat.kinds.ReportKind

@AndroidEntryPoint
class ChatRoomMessageReportOptionsSheetFragment
    : Hilt_ChatRoomMessageReportOptionsSheetFragment<TwoTextBinding>() {

    private var messageId: String? = null
    private var memberId: String? = null

    companion object {

        fun newInstance(
            messageId: String,
            memberId: String,
            requestCode: String
        ): ChatRoomMessageReportOptionsSheetFragment {
            return ChatRoomMessageReportOptionsSheetFragment().apply {
                arguments = bundleOf(
                    "arg.request.code" to requestCode,
                    "arg.report.option.message_id" to messageId,
                    "arg.report.option.member_id" to memberId
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): TwoTextBinding {
        return TwoTextBinding.inflate(inflater, container, false)
    }

    override fun releaseBinding() = Unit

    override fun onRestoreState(savedState: Bundle?) {
        messageId = arguments?.getString("arg.report.option.message_id")
        memberId = arguments?.getString("arg.report.option.member_id")
    }

    override fun initViews() = Unit

    override fun bindData() {
        with(binding) {
            firstText.setDebouncedClickListener { sendResult(ReportKind.REPORT_MESSAGE) }
            // Both choices carry the same two ids, so the listener tells them apart only by the
            // ordinal.
            secondText.setDebouncedClickListener { sendResult(ReportKind.REPORT_USER) }
        }
    }

    private fun sendResult(
        kind: ReportKind
    ) {
        // The result goes to the fragment manager the sheet was shown in, so a listener has to be
        // registered there under the same key to receive it.
        setFragmentResult(
            requireArguments().getString("arg.request.code", ""),
            bundleOf(
                "arg.report.option" to kind.ordinal,
                "arg.report.option.message_id" to messageId,
                "arg.report.option.member_id" to memberId
            )
        )

        dismiss()
    }

}
