/*
 * Shows the actions for one message in a sheet. newInstance stores every input in the arguments.
 * onRestoreState reads them back and decides which rows are visible from the view type, the pause
 * flags and the live-recommendation flag. The view model, attached in initViews, calls back into
 * the View methods to show badges, counts and the free or paid link block. bindData wires each row
 * to sendResultAndDismiss, which posts the chosen action and closes the sheet.
 */
package com.calnonia.presentation.chat.edit_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.extensions.copyToClipboard
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.ui.binding.ButtonFormBinding
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.chat.report.ReportAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Option sheet for a ralrivio's own message. The chosen action goes back as a fragment result under
 * the request code passed to newInstance.
 */
@AndroidEntryPoint
class ChatMessageOptionsForRalrivioSheetFragment : Hilt_ChatMessageOptionsForRalrivioSheetFragment<ButtonFormBinding>(),
    TipEditOptionsViewModel.View {
    private val viewModel: TipEditOptionsViewModel by viewModels()

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * The fields below are filled from the arguments in onRestoreState; messageId is also sent
     * back with each result.
     */
    private var messageId: String? = null
    private var tipId: String? = null
    private var viewType: ChatViewType? = null
    private var tipPaused: Boolean = false
    private var shouldShowPaused: Boolean = false
    private var liveRecommendation: Boolean = false

    companion object {
        /**
         * Packing everything into arguments lets the inputs survive recreation. The view type
         * travels as an ordinal and is turned back into a ChatViewType on restore.
         */
        fun newInstance(
            messageId: String,
            tipId: String?,
            viewTypeOrdinal: Int,
            tipPaused: Boolean,
            shouldShowPaused: Boolean,
            liveRecommendation: Boolean,
            requestCode: String,
        ): ChatMessageOptionsForRalrivioSheetFragment {
            return ChatMessageOptionsForRalrivioSheetFragment().apply {
                arguments = bundleOf(
                    "arg.request.code" to requestCode,
                    "arg_delete_message_id" to messageId,
                    "arg.tip.id" to tipId,
                    "arg_delete_message_type" to viewTypeOrdinal,
                    "arg_tip_paused" to tipPaused,
                    "arg_should_show_paused" to shouldShowPaused,
                    "arg_live_recommendation" to liveRecommendation
                )
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        messageId = arguments?.getString("arg_delete_message_id")
        tipId = arguments?.getString("arg.tip.id")
        // If the arguments or the key are missing, the ordinal falls back to 0, which
        // getFromOrdinal then maps to a type.
        val viewTypeOrdinal = arguments?.getInt("arg_delete_message_type", 0) ?: 0
        viewType = ChatViewType.getFromOrdinal(viewTypeOrdinal)
        tipPaused = arguments?.getBoolean("arg_tip_paused", false) ?: false
        shouldShowPaused = arguments?.getBoolean("arg_should_show_paused", false) ?: false
        liveRecommendation = arguments?.getBoolean("arg_live_recommendation", false) ?: false
        // Only TEXT messages get their edit row made visible here; other types leave it as the
        // layout has it.
        if (viewType == ChatViewType.TEXT) {
            binding.editMessage.makeVisible()
        } else if (viewType == ChatViewType.NEW_TIP) {
            viewModel.bindTipId(tipId)
            binding.fifthText.text = getString(R.string.option_curate_tip)
            binding.deleteMessage.makeGone()
            // Pause or resume appears only when shouldShowPaused is true, and only one of them: a
            // paused tip gets resume and a running tip gets pause.
            if (shouldShowPaused && tipPaused) {
                binding.resumeTip.makeVisible()
            } else if (shouldShowPaused && !tipPaused) {
                binding.pauseTip.makeVisible()
            }
        }
        // This runs after the type branches, so a live recommendation hides delete whatever its
        // type.
        if (liveRecommendation) {
            binding.deleteMessage.makeGone()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ButtonFormBinding {
        return ButtonFormBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * The standard and premium badges share one row and divider and differ only in their label.
     */
    override fun showStandardBadge() {
        binding.premiumInfo.makeVisible()
        binding.premiumInfoDivider.makeVisible()
        binding.eleventhText.text = getString(R.string.label_standard_ralrivio)
    }

    override fun showPremiumBadge() {
        binding.premiumInfo.makeVisible()
        binding.premiumInfoDivider.makeVisible()
        binding.eleventhText.text = getString(R.string.label_premium_ralrivio)
    }

    override fun showPurchaseCount(purchaseCount: Int) {
        binding.tenthText.makeVisible()
        binding.tenthText.text = getString(R.string.percent_one_d, purchaseCount.toString())
    }

    override fun showPremiumPurchaseCount(premiumPurchaseCount: Int) {
        binding.twelfthText.makeVisible()
        binding.twelfthText.text = getString(R.string.premium_purchase_count, premiumPurchaseCount.toString())
    }

    /**
     * Free tips hide the sell-link block, while paid tips show it with the divider.
     */
    override fun showFreeActions() {
        binding.sellLinkLayout.makeGone()
    }

    /**
     * The shown link and the opened url are built separately from the same base plus tipId, so
     * they stay in step only if both are edited together.
     */
    override fun showPaidActions() {
        binding.sellLinkLayout.makeVisible()
        binding.sellLinkDivider.makeVisible()
        binding.link.text = "https://webapp.example/tips/" + tipId
        binding.ninthText.setDebouncedClickListener {
            navigator.openUrl(requireContext(), "https://webapp.example/tips/" + tipId)
        }
        binding.iconButton.setDebouncedClickListener {
            binding.link.copyToClipboard()
            snackbarCenter.show(view, R.string.tip_link_copied, SnackbarType.WARN)
        }
    }

    /**
     * Each row maps to one ReportAction. The debounced listeners keep a quick double tap from
     * sending two results.
     */
    override fun bindData() {
        binding.deleteMessage.setDebouncedClickListener { sendResultAndDismiss(ReportAction.DELETE_MESSAGE) }
        binding.editMessage.setDebouncedClickListener { sendResultAndDismiss(ReportAction.EDIT_MESSAGE) }
        binding.pauseTip.setDebouncedClickListener { sendResultAndDismiss(ReportAction.PAUSE_TIP) }
        binding.resumeTip.setDebouncedClickListener { sendResultAndDismiss(ReportAction.RESUME_TIP) }
        binding.fifthText.setDebouncedClickListener {
            sendResultAndDismiss(ReportAction.REFERENCE_MESSAGE)
        }
    }

    /**
     * Sends the action's ordinal, so the receiver must decode it against the same ReportAction
     * order, and reordering that enum changes what each result means. The request code falls back
     * to an empty string if absent, and messageId may be null.
     */
    private fun sendResultAndDismiss(option: ReportAction) {
        val reqCode = requireArguments().getString("arg.request.code", "")
        val data = bundleOf(
            "arg_delete_option" to option.ordinal,
            "arg_delete_message_id" to messageId
        )
        setFragmentResult(reqCode, data)
        dismiss()
    }

    override fun releaseBinding() {
    }
}
