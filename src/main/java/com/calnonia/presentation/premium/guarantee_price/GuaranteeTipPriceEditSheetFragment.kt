/*
 * Lets the user pick a pricing tier on a slider and save it. PricingTierPresenter drives the view:
 * selectTierAt sets the slider's upper bound, highlightTier moves the thumb and showPrice renders
 * the price for the current tier. Only drags made by the user are passed back through
 * onSliderChanged. Save calls submitTier, and onUpdateSuccess then notifies the navigator and
 * closes the sheet, while Cancel just closes it.
 */
package com.calnonia.presentation.premium.guarantee_price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.tip.status.getResourceColor
import com.google.android.material.slider.Slider
import com.calnonia.R
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SliderDialogBinding
import app.extensions.formatCurrency
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.audio3.SpannableUtils

@AndroidEntryPoint
class GuaranteeTipPriceEditSheetFragment :
    Hilt_GuaranteeTipPriceEditSheetFragment<SliderDialogBinding>(),
    PricingTierPresenter.PricingTierView {
    companion object {

        fun create(): GuaranteeTipPriceEditSheetFragment {
            return GuaranteeTipPriceEditSheetFragment()
        }
    }

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: PricingTierPresenter by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        args: Bundle?,
    ): SliderDialogBinding {
        return SliderDialogBinding.inflate(inflater, parent, false)
    }

    override fun releaseBinding() {}

    override fun initViews() {
        viewModel.attachView(view = this, viewLifecycle = viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        binding.titleText.setDebouncedClickListener(block = ::onSaveClicked)
        binding.subtitleText.setDebouncedClickListener(block = ::onCancelClicked)
    }

    override fun onRestoreState(savedState: Bundle?) {
        // The listener is registered before initialize so that later user drags are reported.
        // Values the presenter sets through highlightTier arrive with fromUser false and are
        // ignored in onSliderChange.
        binding.slider.addOnChangeListener(::onSliderChange)
        viewModel.initialize()
    }

    override fun onUpdateSuccess() {
        navigator.notifyGuaranteePriceUpdated(this)
        dismiss()
    }

    private fun onCancelClicked() {
        dismiss()
    }

    override fun selectTierAt(position: Int) {
        // The given position becomes the slider's maximum; for example, 4 lets the thumb go up to
        // 4.0.
        binding.slider.valueTo = position.toFloat()
    }

    override fun showPrice(fiatPriceForRalrivio: CurrencyModel) {
        val priceMessage = fiatPriceForRalrivio.formatCurrency()
        // Builds the percentage string with the formatted price inserted, then colours only that
        // price text with status_win.
        val highlightColor = getResourceColor(R.color.status_win, requireContext())
        binding.valueText.text = SpannableUtils.styleText(
            getString(R.string.percentage, priceMessage),
            textToColorify = priceMessage,
            color = highlightColor
        )
    }

    override fun highlightTier(position: Int) {
        binding.slider.value = position.toFloat()
    }

    override fun showError(exception: Exception) {
        handleError(exception)
    }

    private fun onSaveClicked() {
        viewModel.submitTier()
    }

    private fun onSliderChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Filtering on fromUser keeps presenter-driven updates from being echoed back as new
        // selections.
        if (fromUser) {
            viewModel.onSliderChanged(value)
        }
    }
}
