/*
 * Shows the closing summary of a tip correction, serving as the view of a fragment-scoped
 * CloseTipCorrectPresenter. The tip and its corrections come from the activity-scoped
 * CloseTipViewModel, and the presenter answers through the View callbacks, which set the status
 * text, the panel background, the stake, the bookie styling and one CorrectionLayout row per
 * correction bundle. Tapping a row goes back to the presenter, which can call addCorrection to
 * stack a CloseTipCorrectMatchFragment over the bottom sheet container. The correct button asks
 * the presenter to finish the tip, while the toolbar and back navigation close the activity.
 */
package com.calnonia.presentation.tips.close.correct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.presentation.tips.close.CloseTipViewModel
import com.calnonia.presentation.tips.close.correctionBundles
import com.calnonia.presentation.tips.close.corrections
import com.calnonia.presentation.tips.close.tip
import app.tip.correction.CorrectionLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RelativeDetailBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.highlightedButtonTextColor
import extensions.loadImage
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import app.tip.status.getResourceColor

@AndroidEntryPoint
class CloseTipFinalCorrectionFragment : Hilt_CloseTipFinalCorrectionFragment<RelativeDetailBinding>(),
    CloseTipCorrectPresenter.View {

    companion object {
        fun newInstance(): CloseTipFinalCorrectionFragment {
            return CloseTipFinalCorrectionFragment()
        }
    }

    /**
     * Hilt injects this, and it is used only for the error shown when the shared tip is missing.
     */
    @Inject
    lateinit var snackbarCenter: SnackbarView

    /**
     * Scoped to this fragment, unlike tipViewModel, which is shared through the activity with the
     * other screens of the flow.
     */
    private val correctMatchViewModel: CloseTipCorrectPresenter by viewModels()

    private val tipViewModel: CloseTipViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeDetailBinding {
        return RelativeDetailBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Binding to the view lifecycle, not the fragment's, links the presenter to the lifetime
        // of the binding it updates.
        correctMatchViewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun setupAdapters() {
        // The debounced listener keeps rapid taps from triggering finishTip several times.
        binding.correct.setDebouncedClickListener {
            correctMatchViewModel.finishTip()
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        registerBackCallback {
            requireActivity().finish()
        }
    }

    override fun clearViewRefs() {
    }

    override fun loadData() {
        tipViewModel.correctionBundles.observe(
            this
        ) { corrections ->
            if (!corrections.isNullOrEmpty()) {
                correctMatchViewModel.showCorrections(corrections)
            }
        }
    }

    override fun bindObservers() {
        // If the tip is present, the presenter receives it along with the current corrections.
        // Otherwise the null tip is reported, and once tracking completes an error snackbar
        // appears whose action closes the activity.
        tipViewModel.tip?.let { tip ->
            val corrections = tipViewModel.corrections
            correctMatchViewModel.showTip(tip, corrections)
        } ?: run {
            correctMatchViewModel.reportNullTip {
                snackbarCenter.showText(view, getString(R.string.secure_request_error_tip), SnackbarType.ERROR, action = {
                    requireActivity().finish()
                })
            }
        }
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun showTipDescription(rateString: String) {
        binding.footerText.text = rateString
    }

    /**
     * showPaidTip, showFreeTip and showTimerTip apply the same caps and white styling to bodyText
     * and differ only in the string.
     */
    override fun showPaidTip() {
        binding.bodyText.makeVisible()
        binding.bodyText.text = binding.bodyText.context.getString(R.string.paid_tip)
        binding.bodyText.isAllCaps = true
        binding.bodyText.setTextColor(getResourceColor(R.color.tipColorWhite, requireContext()))
    }

    override fun showFreeTip() {
        binding.bodyText.makeVisible()
        binding.bodyText.text = binding.bodyText.context.getString(R.string.free_tip)
        binding.bodyText.isAllCaps = true
        binding.bodyText.setTextColor(getResourceColor(R.color.tipColorWhite, requireContext()))
    }

    override fun showTimerTip() {
        binding.bodyText.makeVisible()
        binding.bodyText.text = binding.bodyText.context.getString(R.string.timer_tip)
        binding.bodyText.isAllCaps = true
        binding.bodyText.setTextColor(getResourceColor(R.color.tipColorWhite, requireContext()))
    }

    override fun showStakeTooHigh() {
        // Each of these four methods sets the contentPanel background, so the last call wins.
        binding.contentPanel.setBackgroundResource(R.drawable.correction_timer_background)

    }

    override fun showStakeTooLow() {
        binding.contentPanel.setBackgroundResource(R.drawable.correction_stake_low_background)
    }

    override fun showCorrectionsPending() {
        binding.contentPanel.setBackgroundResource(R.drawable.corrections_pending_background)
    }

    override fun showNoCorrections() {
        binding.contentPanel.setBackgroundResource(R.drawable.correction_not_possible_background)
    }

    override fun showBookieButton(bookieButton: TipBookieButton?) {
        // bookieButton may be null. The color helper is called on a nullable receiver, and the
        // logo loader is given a null logo in that case.
        binding.footerText.setTextColor(bookieButton.highlightedButtonTextColor(requireContext(), false))
        binding.statusText.setTextColor(getResourceColor(R.color.tipColorGrey, requireContext()))
        binding.titleText.setTextColor(getResourceColor(R.color.tipColorGrey, requireContext()))

        binding.bookieLogo.makeVisible()
        binding.bookieLogo.loadImage(bookieButton?.defaultLogo)
        // A resource id of 0 removes the background, flattening both sections.
        binding.sectionTwo.setBackgroundResource(0)
        binding.sectionOne.setBackgroundResource(0)
        binding.sectionOne.elevation = 0f
        binding.sectionOne.isClickable = false
        // The bookie section is not interactive on this screen
        binding.sectionOne.setDebouncedClickListener { }

    }

    override fun showStake(stakeString: String) {
        // The presenter's formatted stake is inserted into the stake_correction string resource.
        binding.subtitleText.text = requireContext().getString(R.string.stake_correction, stakeString)
    }

    override fun finishCorrection() {
        requireActivity().finish()
    }

    override fun addCorrection(correctionBundle: CorrectionBundle) {
        val moreBetsFragment = CloseTipCorrectMatchFragment.newInstance(correctionBundle, true)
        // The class name serves as both the fragment tag and the back-stack entry name, so every
        // correction screen added here shares them.
        val fragmentTag: String = moreBetsFragment.javaClass.name

        parentFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in_bottom, // enter
                R.anim.slide_out_bottom,  // exit
                R.anim.slide_in_top, // popEnter
                R.anim.slide_out_top // popExit
            )
            // add rather than replace keeps this summary beneath the new screen, and the
            // back-stack entry lets a pop remove it with the popExit animation.
            add(
                R.id.containerBottomSheet,
                moreBetsFragment,
                fragmentTag
            )
            addToBackStack(fragmentTag)
        }
    }

    override fun clearCorrections() {
        // Removes every row that addCorrectionItem has added.
        binding.correctionsContainer.removeAllViews()
    }

    override fun showFinishLoading() {
        // The correct button stays disabled until hideFinishLoading, which blocks repeated finish
        // requests while one is in progress.
        binding.correct.disable()
    }

    override fun hideFinishLoading() {
        binding.correct.enable()
    }

    override fun addCorrectionItem(tip: Tip, correctionBundle: CorrectionBundle) {

        val correctionItem = CorrectionLayout(requireContext()).apply {
            // The row is bound to its own bundle, and a tap passes the clicked value back to the
            // presenter.
            bind(correctionBundle) {
                correctMatchViewModel.onCorrectionClicked(it)
            }
        }

        // Rows are appended in call order, and the container is shown with the first one.
        binding.correctionsContainer.makeVisible()
        binding.correctionsContainer.addView(correctionItem)
    }
}
