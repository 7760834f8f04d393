/*
 * Offers four report reasons and, on a tap, hands the chosen one back to the caller as a fragment
 * result, then dismisses itself. newInstance stores the request code and both ids in arguments,
 * onRestoreState copies the ids into fields, and every tap goes through setResultAndDismiss, which
 * sends the option's ordinal along with those ids under the caller's request code.
 */
package com.calnonia.presentation.chat.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.setDebouncedClickListener
import app.ui.binding.SummaryBinding2

@AndroidEntryPoint
class ReportChatMessageOptionsSheetFragment : Hilt_ReportChatMessageOptionsSheetFragment<SummaryBinding2>() {

    /**
     * Null until onRestoreState reads them from arguments; a null is put into the result as is.
     */
    private var ralrivioId: String? = null
    private var messageId: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        SummaryBinding2.inflate(inflater, container, false)

    override fun initViews() = Unit

    override fun bindData() {
        binding.value.setDebouncedClickListener { reportSpam() }
        binding.details.setDebouncedClickListener { reportWrongBetRate() }
        binding.title.setDebouncedClickListener { reportBetNotFound() }
        binding.subtitle.setDebouncedClickListener { reportOther() }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        ralrivioId = arguments?.getString("arg_report_ralrivio_id")
        messageId = arguments?.getString("arg_report_message_id")
    }

    private fun reportSpam() {
        setResultAndDismiss(ReportOption.SPAM)
    }

    private fun reportWrongBetRate() {
        setResultAndDismiss(ReportOption.WRONG_BET_RATE)
    }

    private fun reportBetNotFound() {
        setResultAndDismiss(ReportOption.BET_NOT_FOUND)
    }

    private fun reportOther() {
        setResultAndDismiss(ReportOption.OTHER)
    }

    override fun releaseBinding() = Unit

    /**
     * The receiver gets only the ordinal, so it maps back through ReportOption's declaration
     * order; the ids are echoed so the receiver knows which message the choice is for.
     */
    private fun setResultAndDismiss(option: ReportOption) {
        val bundle = Bundle().apply {
            putInt("arg_report_option", option.ordinal)
            putString("arg_report_ralrivio_id", ralrivioId)
            putString("arg_report_message_id", messageId)
        }

        // The result key is the caller's request code; requireArguments throws if no arguments
        // were set, and a missing code gives the stated default.
        setFragmentResult(
            requireArguments().getString("arg.request.code", ""), bundle
        )

        dismiss()
    }

    companion object {
        /**
         * Arguments are kept across recreation, which is why onRestoreState reads the ids back
         * from them rather than from fields.
         */
        fun newInstance(ralrivioId: String, messageId: String, requestCode: String) =
            ReportChatMessageOptionsSheetFragment().apply {
                arguments = bundleOf(
                    "arg.request.code" to requestCode,
                    "arg_report_ralrivio_id" to ralrivioId,
                    "arg_report_message_id" to messageId,
                )
            }
    }
}
