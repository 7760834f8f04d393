/*
 * Lets the user pick how a live tip should be corrected: it shows the tip's betslip image, sends
 * each option tap to a presenter scoped to this fragment, and reacts to the presenter through the
 * CloseCorrectionView callbacks. The tip and the resulting CorrectionLiveBundle travel through the
 * activity-scoped CloseTipViewModel, which is how the next fragment gets them. Depending on the
 * callback, the user goes on to either a final screen or a rate screen. If the tip is absent or an
 * error state is shown, the whole activity is finished.
 */
package com.calnonia.presentation.tips.close.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionLiveBundle
import com.calnonia.model.tip.correct.CorrectionType
import com.calnonia.presentation.tips.close.CloseTipViewModel
import com.calnonia.presentation.tips.close.correctionStarted
import com.calnonia.presentation.tips.close.liveBundle
import com.calnonia.presentation.tips.close.tip
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScrollableHeaderBinding
import app.extensions.loadCornered
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView

@AndroidEntryPoint
class CloseTipCorrectLiveFragment :
    Hilt_CloseTipCorrectLiveFragment<ScrollableHeaderBinding>(), CloseLiveCorrectionPresenter.CloseCorrectionView {

    @Inject
    lateinit var snackbarCenter: SnackbarView

    /**
     * viewModels gives each fragment instance its own presenter, while activityViewModels shares
     * one CloseTipViewModel with the other fragments of the same activity.
     */
    private val correctionPresenter by viewModels<CloseLiveCorrectionPresenter>()
    private val closeViewModel by activityViewModels<CloseTipViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ScrollableHeaderBinding.inflate(inflater, container, false)

    override fun initViews() {
        // The view lifecycle is passed, not the fragment's, so the attachment follows the binding,
        // which ends when the view is destroyed even if the fragment survives.
        correctionPresenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        val tip = closeViewModel.tip
        // With no tip there is nothing to correct, so an error snackbar is shown whose action
        // closes the activity.
        if (tip != null) {
            correctionPresenter.showTip(tip)
        } else {
            correctionPresenter.trackCorrectionError {
                snackbarCenter.showText(
                    view,
                    getString(R.string.error_unknown),
                    SnackbarType.ERROR,
                    action = { requireActivity().finish() }
                )
            }
        }
    }


    override fun clearViewRefs() {}
    override fun clearView() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.labelText.text = getString(R.string.correcting_tip, "1")
    }

    override fun setupAdapters() {
        // Toolbar navigation reports a missing tip, while the system back press, registered below,
        // is routed to retry.
        binding.toolbar.setNavigationOnClickListener {
            correctionPresenter.reportMissingTip()
        }
        // Each of the six text views maps to exactly one CorrectionType handed to
        // onCorrectionSelected.
        binding.detailText.setDebouncedClickListener {
            correctionPresenter.onCorrectionSelected(CorrectionType.WON)
        }
        binding.valueText.setDebouncedClickListener {
            correctionPresenter.onCorrectionSelected(CorrectionType.LOST)
        }
        binding.actionText.setDebouncedClickListener {
            correctionPresenter.onCorrectionSelected(CorrectionType.VOID)
        }
        binding.titleText.setDebouncedClickListener {
            correctionPresenter.onCorrectionSelected(CorrectionType.CANCELED)
        }
        binding.footerText.setDebouncedClickListener {
            correctionPresenter.onCorrectionSelected(CorrectionType.HALF_WON)
        }
        binding.subtitleText.setDebouncedClickListener {
            correctionPresenter.onCorrectionSelected(CorrectionType.HALF_LOST)
        }
        registerBackCallback {
            correctionPresenter.retry()
        }
    }

    override fun displayTip(tip: Tip) {
        binding.betslipImage.makeVisible()
        binding.betslipImage.loadCornered(tip.betslipImageUrl())
    }

    override fun showCorrectionWithRate(bundle: CorrectionLiveBundle) {
        // The bundle is stored before the transaction so the final fragment can read it;
        // correctionStarted is cleared because no rate needs entering.
        closeViewModel.liveBundle = bundle
        closeViewModel.correctionStarted = false
        val fragment = CloseLiveTipFinalFragment.newInstance()
        val name = fragment.javaClass.name
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        // add keeps this fragment underneath rather than replacing it, and the back stack entry
        // lets back return here using the last two (pop) animations.
        transaction.add(R.id.main_container, fragment, name)
        transaction.addToBackStack(name)
        transaction.commit()
    }

    override fun showCorrectionWithoutRate(bundle: CorrectionLiveBundle) {
        closeViewModel.liveBundle = bundle
        // correctionStarted is set because the rate still has to be entered on the next screen.
        closeViewModel.correctionStarted = true
        val fragment = CloseLiveTipRateFragment.newInstance()
        val name = fragment.javaClass.name
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        transaction.add(R.id.main_container, fragment, name)
        transaction.addToBackStack(name)
        transaction.commit()
    }

    override fun loadData() {}
    /**
     * An error state leaves no usable screen, so the whole activity is closed.
     */
    override fun showErrorState() {
        requireActivity().finish()
    }

    companion object {
        fun newInstance(): CloseTipCorrectLiveFragment {
            return CloseTipCorrectLiveFragment()
        }
    }

}
