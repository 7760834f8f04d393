/*
 * Shows a bottom-sheet dialog with three check rows for choosing a tipster status and returns the
 * choice through the Fragment Result API. newInstance packs the section name and a request key
 * into arguments. On restore, the section is passed to RalrivioStatusPresenter, which drives this
 * view's show, select and bindListeners callbacks. Checking any row sends that option's ordinal
 * under the request key and dismisses. The dialog is forced fully expanded whenever it is shown.
 */
package com.calnonia.presentation.chat.status

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.R
import com.calnonia.model.spaces.SpaceSectionType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ThreeRowCheckBinding
import app.extensions.makeVisible
import com.calnonia.presentation.chat.status.TipsterStatusOption

@AndroidEntryPoint
class RalrivioStatusSheetFragment :
    Hilt_RalrivioStatusSheetFragment<ThreeRowCheckBinding>(),
    RalrivioStatusPresenter.RalrivioStatusView {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ThreeRowCheckBinding {
        return ThreeRowCheckBinding.inflate(inflater, container, false)
    }

    /**
     * Row order is fixed: first is delete, second stopped publishing, third premium paused,
     * matching the select methods below.
     */
    override fun bindListeners() {
        binding.apply {
            firstCheckBox.setOnCheckedChangeListener(this@RalrivioStatusSheetFragment::onDeleteChecked)
            secondCheckBox.setOnCheckedChangeListener(this@RalrivioStatusSheetFragment::onStoppedPublishingChecked)
            thirdCheckBox.setOnCheckedChangeListener(this@RalrivioStatusSheetFragment::onPremiumPausedChecked)
        }
    }

    /**
     * A missing section argument becomes an empty string before being resolved by
     * SpaceSectionType.getFromName.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        (arguments?.getString(ARG_SECTION_NAME) ?: "").let {
            val sectionType = SpaceSectionType.getFromName(it)
            statusViewModel.showSection(sectionType)
        }
    }

    override fun releaseBinding() {
    }

    /**
     * The cast assumes the superclass builds a BottomSheetDialog; any other dialog type throws
     * ClassCastException here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(this@RalrivioStatusSheetFragment::expandBottomSheet)
        }
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        // The safe cast leaves the sheet at its default height if the container view is absent or
        // not a FrameLayout.
        val bottomSheetView = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheetView != null) {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Both status variants reuse the first row but swap its check drawable.
     */
    override fun showPausedStatus() {
        binding.statusPaused.makeVisible()
        binding.firstCheckBox.setButtonDrawable(R.drawable.ralrivio_status_paused)
    }

    override fun showPremiumPausedStatus() {
        binding.statusPremiumPaused.makeVisible()
        binding.firstCheckBox.setButtonDrawable(R.drawable.ralrivio_status_pause_premium)
    }

    override fun selectStoppedPublishing() {
        binding.secondCheckBox.isChecked = true
    }

    override fun selectDelete() {
        binding.firstCheckBox.isChecked = true
    }

    override fun initViews() {
        statusViewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
    }

    override fun selectPremiumPaused() {
        binding.thirdCheckBox.isChecked = true
    }

    override fun showError(throwable: Throwable) {
        errorManager.handleError(throwable, view)
    }

    /**
     * The checked flag is ignored, so any state change, including an uncheck, counts as choosing
     * that option.
     */
    private fun onDeleteChecked(button: CompoundButton, checked: Boolean) {
        dismissWithResult(TipsterStatusOption.DELETE)
    }

    private fun onStoppedPublishingChecked(button: CompoundButton, checked: Boolean) {
        dismissWithResult(TipsterStatusOption.STOPPED_PUBLISHING)
    }

    private fun onPremiumPausedChecked(button: CompoundButton, checked: Boolean) {
        dismissWithResult(TipsterStatusOption.PREMIUM_PAUSED)
    }

    /**
     * The result value is the enum ordinal, so the receiver must map it back through
     * TipsterStatusOption.values() in the same declaration order.
     */
    private fun dismissWithResult(status: TipsterStatusOption) {
        setFragmentResult(
            requireArguments().getString(ARG_REQUEST_CODE_NAME, ""),
            bundleOf(ARG_STATUS_SELECTED to status.ordinal)
        )
        dismiss()
    }

    /**
     * viewModels scopes the presenter to this fragment, so it survives configuration changes while
     * the sheet exists.
     */
    private val statusViewModel by viewModels<RalrivioStatusPresenter>()


    companion object Factory {
        private const val ARG_SECTION_NAME = "arg.section"
        private const val ARG_REQUEST_CODE_NAME = "arg.request.code"

        private const val ARG_STATUS_SELECTED = "arg.status.selected"

        // The request code serves both as the fragment result key and, in the navigation helper,
        // as the show tag.
        fun newInstance(sectionType: SpaceSectionType, requestCode: String) =
            RalrivioStatusSheetFragment().apply {
                arguments = bundleOf(
                    ARG_SECTION_NAME to sectionType.name,
                    ARG_REQUEST_CODE_NAME to requestCode
                )
            }
    }
}
