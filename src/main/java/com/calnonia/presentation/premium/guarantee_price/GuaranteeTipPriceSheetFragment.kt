/*
 * Displays a formatted guarantee tip amount from a presenter-style view model and lets the user
 * move to an edit sheet. The fragment registers itself as the presenter's view in initViews,
 * requests pricing in onRestoreState, and receives the result through showAmount or showError.
 */
package com.calnonia.presentation.premium.guarantee_price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GuaranteeTipPriceSheetBinding
import app.extensions.setDebouncedClickListener
import javax.inject.Inject

@AndroidEntryPoint
class GuaranteeTipPriceSheetFragment :
    Hilt_GuaranteeTipPriceSheetFragment<GuaranteeTipPriceSheetBinding>(),
    TipPriceManagerPresenter.TipPriceManagerView {

    companion object {
        fun newInstance(): GuaranteeTipPriceSheetFragment = GuaranteeTipPriceSheetFragment()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = GuaranteeTipPriceSheetBinding.inflate(inflater, container, false)

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel by viewModels<TipPriceManagerPresenter>()

    override fun initViews() {
        // Scoped to the view lifecycle because the callbacks write to binding views, which exist
        // only while the view does.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        // Opens the edit sheet and closes this one
        binding.titleText.setDebouncedClickListener {
            navigator.showGuaranteeTipPriceEditSheet(this)
            dismiss()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Runs whether or not savedInstanceState is null, and the bundle is never read.
        viewModel.loadPricing()
    }

    override fun showAmount(formattedAmount: String) {
        binding.subtitleText.text = formattedAmount
    }

    override fun showError(exception: Exception) {
        // Errors go to the base class's shared handling rather than into this sheet.
        handleError(exception)
    }

    override fun releaseBinding() {
    }
}
