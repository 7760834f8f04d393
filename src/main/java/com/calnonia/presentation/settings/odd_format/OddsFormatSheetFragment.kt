/*
 * Shows a bottom sheet where the user picks one of three odds formats (American, decimal,
 * fractional), each row having a radio button and an expandable explanation. The fragment is a
 * passive view: it attaches itself to OddsFormatViewModel, forwards every tap to it, and changes
 * radios, subtitles and icons only when the view model calls back through OddsFormatView.
 * onRestoreState starts loading the user's saved format and fills the three subtitles with
 * highlighted example text. The sheet closes only when the view model asks for it.
 */
package com.calnonia.presentation.settings.odd_format

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.audio3.SpannableUtils
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.tip.status.getResourceColor
import app.ui.binding.RadioOptionsBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The mappings below tie option1 to American, option2 to decimal and option3 to fractional, so any
 * change to those rows must keep the click handlers and show methods in step.
 */
class OddsFormatSheetFragment :
    Hilt_OddsFormatSheetFragment<RadioOptionsBinding>(),
    OddsFormatViewModel.OddsFormatView {
    companion object {
        /**
         * Takes no arguments, so the sheet carries no state in its arguments bundle.
         */
        fun newInstance(): OddsFormatSheetFragment = OddsFormatSheetFragment()
    }

    /**
     * Scoped to this fragment by viewModels(), so the stored format and subtitle flags belong to
     * this sheet alone.
     */
    private val viewModel: OddsFormatViewModel by viewModels()

    private fun dismissSheet() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded as soon as it is shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            // The safe cast and let mean that if the container is missing or is not a FrameLayout,
            // the sheet simply keeps its default state instead of crashing.
            bottomSheet?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED) }
        }
        return dialog
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): RadioOptionsBinding = RadioOptionsBinding.inflate(inflater, container, false)

    /**
     * No extra cleanup is done here.
     */
    override fun releaseBinding() = Unit

    override fun initViews() {
        // Attaches this fragment as the callback target using the view lifecycle, because every
        // callback writes to the binding.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * Tapping a row only expands or collapses its explanation; only the radio button itself
     * selects a format. Reading a subtitle therefore never triggers a save.
     */
    override fun bindData() {
        binding.option2Container.setDebouncedClickListener { viewModel.toggleDecimalSubtitle() }
        binding.option2Radio.setDebouncedClickListener { viewModel.selectDecimal() }
        binding.option3Container.setDebouncedClickListener { viewModel.toggleFractionSubtitle() }
        binding.option3Radio.setDebouncedClickListener { viewModel.selectFractional() }
        binding.option1Container.setDebouncedClickListener { viewModel.toggleAmericanSubtitle() }
        binding.option1Radio.setDebouncedClickListener { viewModel.selectAmerican() }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The load runs asynchronously, so the saved radio is checked later, when the result
        // arrives, not by the time this method returns.
        viewModel.loadUser()
        // Each subtitle is built from string parts, with the example parts highlighted in colour.
        val fraction2 = getString(2131953047)
        // This part is highlighted where it appears inside the full decimal text.
        val fractionExample = getString(2131953048)
        binding.decimalSubtitle.text =
            SpannableUtils.styleText(
                fullString = fraction2,
                textToColorify = fractionExample,
                color =
                getResourceColor(
                    id = 2131100913,
                    context = requireContext(),
                ),
            )
        // The fractional subtitle has two highlighted parts: styleText colours the first, then
        // colorSpanIn adds the second to the same spannable.
        val descriptionFraction4 = getString(2131953051)
        val fractionMoreContentLikeList = getString(2131953052)
        val formatting4 = getString(2131953053)
        binding.fractionSubtitle.text =
            SpannableUtils.styleText(
                fullString = descriptionFraction4,
                textToColorify = fractionMoreContentLikeList,
                color =
                getResourceColor(
                    id = 2131100913,
                    context = requireContext(),
                ),
            ).let {
                // colorSpanIn receives the spannable built so far, so earlier highlights are kept
                // and this one is added on top, in the same colour id.
                SpannableUtils.colorSpanIn(
                    spannable = it,
                    textToColorify = formatting4,
                    color =
                    getResourceColor(
                        id = 2131100913,
                        context = requireContext(),
                    ),
                )
            }
        // The American subtitle takes seven strings: the full text plus six parts to highlight.
        val subtitleAmericanOdds = getString(2131953039)
        val descriptionFractionExample1 = getString(2131953040)
        val previous = getString(2131953041)
        val fractionExample2 = getString(2131953042)
        val fractionExample3 = getString(2131953043)
        val paymentExample4 = getString(2131953044)
        val paymentExample5 = getString(2131953045)
        // Chained lets pass each result on, so the finished text has six highlights: one from
        // styleText and one from each of the five colorSpanIn calls.
        binding.americanSubtitle.text =
            SpannableUtils.styleText(
                fullString = subtitleAmericanOdds,
                textToColorify = descriptionFractionExample1,
                color =
                getResourceColor(
                    id = 2131100913,
                    context = requireContext(),
                ),
            ).let {
                SpannableUtils.colorSpanIn(
                    spannable = it,
                    textToColorify = previous,
                    color =
                    getResourceColor(
                        id = 2131100913,
                        context = requireContext(),
                    ),
                )
            }.let {
                SpannableUtils.colorSpanIn(
                    spannable = it,
                    textToColorify = fractionExample2,
                    color =
                    getResourceColor(
                        id = 2131100913,
                        context = requireContext(),
                    ),
                )
            }.let {
                SpannableUtils.colorSpanIn(
                    spannable = it,
                    textToColorify = fractionExample3,
                    color =
                    getResourceColor(
                        id = 2131100913,
                        context = requireContext(),
                    ),
                )
            }.let {
                SpannableUtils.colorSpanIn(
                    spannable = it,
                    textToColorify = paymentExample4,
                    color =
                    getResourceColor(
                        id = 2131100913,
                        context = requireContext(),
                    ),
                )
            }.let {
                SpannableUtils.colorSpanIn(
                    spannable = it,
                    textToColorify = paymentExample5,
                    color =
                    getResourceColor(
                        id = 2131100913,
                        context = requireContext(),
                    ),
                )
            }
    }

    /**
     * Triggered after a successful save, or when the user re-selects the format already stored.
     */
    override fun onDismissRequested() = dismissSheet()

    /**
     * Each show*Selected method sets all three radios explicitly, so exactly one ends up checked
     * whatever the previous state was.
     */
    override fun showFractionSelected() {
        binding.option2Radio.isChecked = false
        binding.option1Radio.isChecked = false
        binding.option3Radio.isChecked = true
    }

    override fun showDecimalSelected() {
        binding.option3Radio.isChecked = false
        binding.option1Radio.isChecked = false
        binding.option2Radio.isChecked = true
    }

    override fun showAmericanSelected() {
        binding.option2Radio.isChecked = false
        binding.option3Radio.isChecked = false
        binding.option1Radio.isChecked = true
    }

    /**
     * Error display is delegated to the base class's handleError.
     */
    override fun showError(error: Throwable) {
        handleError(error)
    }

    /**
     * The end drawable swaps between two icons to follow the expanded state; the zeros leave the
     * other three drawable positions empty.
     */
    override fun setDecimalSubtitleVisible(visible: Boolean) {
        binding.decimalSubtitle.setVisibleIf(visible)
        val icon = if (visible) 2131231405 else 2131231406
        binding.option2Summary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }

    /**
     * Same pattern as the decimal row, applied to option1.
     */
    override fun setAmericanSubtitleVisible(visible: Boolean) {
        binding.americanSubtitle.setVisibleIf(visible)
        val icon = if (visible) 2131231405 else 2131231406
        binding.option1Summary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }

    /**
     * Same pattern, applied to option3.
     */
    override fun setFractionSubtitleVisible(visible: Boolean) {
        binding.fractionSubtitle.setVisibleIf(visible)
        val icon = if (visible) 2131231405 else 2131231406
        binding.option3Summary.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }
}
