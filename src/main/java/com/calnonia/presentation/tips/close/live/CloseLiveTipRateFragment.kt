/*
 * Lets the user enter a live odd for a tip correction, shaping the odd field to whichever format
 * the presenter picks (American, decimal or fractional) and passing every edit to the presenter.
 * bindObservers reads the tip and live bundle from the activity-scoped CloseTipViewModel and hands
 * them to the presenter. If either is null, it shows a generic error whose action finishes the
 * activity. The presenter then drives this view through the CloseLiveOddsView callbacks to toggle
 * submit, show errors and finally call submitBundle, which stores the bundle in the shared view
 * model and stacks the final step on top.
 */
package com.calnonia.presentation.tips.close.live

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionLiveBundle
import com.calnonia.presentation.tips.close.CloseTipViewModel
import com.calnonia.presentation.tips.close.liveBundle
import com.calnonia.presentation.tips.close.tip
import app.ui.binding.FormScreenBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.getTrimmedText
import app.extensions.loadCornered
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.audio3.DecimalInputFilter
import app.snackbar.SnackbarView as SnackbarCenter
import app.snackbar.SnackbarType
import java.text.DecimalFormatSymbols
import javax.inject.Inject

class CloseLiveTipRateFragment : Hilt_CloseLiveTipRateFragment<FormScreenBinding>(),
    CloseLiveOddsPresenter.CloseLiveOddsView {

    @Inject
    lateinit var snackbarCenter: SnackbarCenter

    companion object {
        fun newInstance(): CloseLiveTipRateFragment {
            return CloseLiveTipRateFragment()
        }
    }

    private val rateViewModel: CloseLiveOddsPresenter by viewModels()
    /**
     * Scoped to the host activity, so the tip, bundle and flags set here outlive this fragment,
     * unlike the fragment-scoped presenter above.
     */
    private val closeViewModel: CloseTipViewModel by activityViewModels()

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Reads the field's trimmed text rather than the Editable, so surrounding spaces never
            // reach the presenter; it fires on every edit, including filtered ones.
            rateViewModel.onOddChanged(binding.odd.getTrimmedText())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    override fun clearViewRefs() {
        // Nothing
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FormScreenBinding.inflate(inflater, container, false)

    override fun showAmericanFormat() {
        binding.errorView.text = getString(R.string.live_correct_mathc_odd_input_warn)
        binding.odd.inputType = InputType.TYPE_CLASS_TEXT
        // Optional sign followed by digits
        binding.odd.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (Regex("[+-]?[0-9]*").matches(source.toString())) {
                source
            } else {
                ""
            }
        })
    }

    override fun showDecimalFormat() {
        binding.errorView.text = getString(R.string.match_odd_input_warn)
        // Comes from the default locale, so where the separator is "," the listener accepts ","
        // instead of ".".
        val decimalPoint = DecimalFormatSymbols.getInstance().decimalSeparator
        binding.odd.keyListener =
            DigitsKeyListener.getInstance("0123456789$decimalPoint")
        // The raw type keeps the digit key listener, which a plain inputType assignment replaces.
        binding.odd.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        // Assigning filters replaces whichever filter a previous format installed.
        binding.odd.filters = arrayOf(DecimalInputFilter(5, 2))
    }

    override fun showFractionalFormat() {
        binding.errorView.text = getString(R.string.live_correct_mathc_odd_input_warn_frac)
        binding.odd.inputType = InputType.TYPE_CLASS_TEXT
        // Digits with at most one "/" between them
        binding.odd.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (Regex("[0-9]*[/]?[0-9]*").matches(source.toString())) {
                source
            } else {
                ""
            }
        })
    }

    override fun disableSubmit() {
        binding.correct.disable()
    }

    override fun showOddError() {
        snackbarCenter.show(view, R.string.error_odd_empty, SnackbarType.ERROR, -1)
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun showLoading() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        // The close button and the "step 1" title are set here whenever the presenter reports
        // loading.
        binding.titleView.text = getString(R.string.correct_tip_step, "1")
    }

    override fun bindObservers() {
        val tip = closeViewModel.tip
        val bundle = closeViewModel.liveBundle
        if (tip == null || bundle == null) {
            // The callback only runs if the presenter invokes it; its snackbar action ends the
            // whole activity, since without a tip or bundle this flow has nothing to correct.
            rateViewModel.trackNullTip {
                snackbarCenter.showText(
                    view,
                    getString(R.string.error_error_generic),
                    SnackbarType.ERROR,
                    action = { requireActivity().finish() }
                )
            }
        } else {
            rateViewModel.bind(tip, bundle)
        }
    }

    override fun enableSubmit() {
        binding.correct.enable()
    }

    override fun initViews() {
        // Tied to the view lifecycle, not the fragment's, so the presenter follows view
        // recreation.
        rateViewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun loadData() {
        // Nothing
    }

    override fun submitBundle(bundle: CorrectionLiveBundle) {
        // Both values are written before the transaction, so they are already in the shared view
        // model when the final fragment is created.
        closeViewModel.setLiveBundle(bundle)
        closeViewModel.setCorrectionStarted(true)

        val fragment = CloseLiveTipFinalFragment.newInstance()
        val tag = fragment::class.java.name

        // add keeps this fragment underneath, and the back-stack entry lets back pop the final
        // step and return here. The four animations are enter, exit, pop-enter and pop-exit.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .add(R.id.child_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun setupAdapters() {
        binding.odd.addTextChangedListener(textWatcher)
        binding.correct.setDebouncedClickListener { rateViewModel.submitOdd() }
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // Both back and the toolbar icon finish the activity instead of popping a fragment.
        registerBackCallback { requireActivity().finish() }
    }

    override fun showTip(tip: Tip) {
        binding.betslipImage.makeVisible()
        // The image view is shown first, so its space is visible even before the load completes.
        binding.betslipImage.loadCornered(tip.betslipImageUrl())
    }
}
