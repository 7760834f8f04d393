/*
 * Shows a price loaded by PublishTipPresenter and lets the user open a web page from it. The
 * fragment attaches itself as the presenter's view, tied to the view lifecycle, then asks for the
 * ticket price. The presenter answers through showAmount, showError or showUrl. Tapping the title
 * sends a fixed URL to the presenter, and a custom tab opens, and the sheet closes, only when the
 * presenter hands a URL back through showUrl.
 */
package com.calnonia.presentation.premium.guarantee_price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PairRowBinding
import app.extensions.setDebouncedClickListener
import javax.inject.Inject

@AndroidEntryPoint
class GuaranteeTipPriceConfirmationSheetFragment :
    Hilt_GuaranteeTipPriceConfirmationSheetFragment<PairRowBinding>(),
    PublishTipPresenter.PublishTipView {

    companion object {
        fun create(): GuaranteeTipPriceConfirmationSheetFragment {
            return GuaranteeTipPriceConfirmationSheetFragment()
        }
    }

    @Inject
    lateinit var navigator: AppNavigator

    private val viewModel: PublishTipPresenter by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        args: Bundle?
    ): PairRowBinding {
        return PairRowBinding.inflate(inflater, parent, false)
    }

    override fun releaseBinding() {}

    override fun initViews() {
        viewModel.attachView(view = this, viewLifecycle = viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        binding.titleText.setDebouncedClickListener { openWebApp() }
    }

    override fun onRestoreState(savedState: Bundle?) {
        // The result reaches the subtitle through showAmount, or is reported through showError.
        viewModel.loadTicketPrice()
    }

    override fun showError(exception: Exception) {
        handleError(exception)
    }

    override fun showAmount(formattedAmount: String) {
        binding.subtitleText.text = formattedAmount
    }

    override fun showUrl(url: String) {
        navigator.openCustomTab(requireActivity(), url)
        // The sheet is closed after the tab is launched, so it is not left open behind the
        // browser.
        dismiss()
    }

    private fun openWebApp() {
        viewModel.openUrl("https://webapp.example/pc")
    }
}
