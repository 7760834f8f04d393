/*
 * Non-cancelable dialog that shows purchase-pending progress driven by PendingPurchasePresenter,
 * which calls back through View2 to advance the progress bar, enable the OK and support buttons,
 * and close itself. The presenter is attached with the view lifecycle in initArguments and started
 * from bindData, and its progress polling is cancelled when the binding is released. Both buttons
 * dismiss the dialog, and support also opens the Intercom home space.
 */
package com.calnonia.presentation.tip_purchase.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.PendingPurchaseBinding
import app.extensions.enable
import app.extensions.setDebouncedClickListener
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

class PendingPurchaseDialogFragment :
    Hilt_PendingPurchaseDialogFragment<PendingPurchaseBinding>(),
    PendingPurchasePresenter.View2 {

    companion object {
        fun create() = PendingPurchaseDialogFragment()

        private fun PendingPurchaseDialogFragment.dismissAction() = dismissDialog()

        /**
         * The dialog is dismissed before Intercom is presented, so the support screen is not shown
         * beneath it.
         */
        private fun PendingPurchaseDialogFragment.openSupportAction() {
            dismissDialog()
            Intercom.client().present(IntercomSpace.Home)
        }
    }

    private val viewModel: PendingPurchasePresenter by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        PendingPurchaseBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.actionOk.setDebouncedClickListener { dismissAction() }
        binding.support.setDebouncedClickListener { openSupportAction() }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        viewModel.attachView(view = this, viewLifecycle = viewLifecycleOwner.lifecycle)
        // Blocks back presses and outside taps, so only the buttons or the presenter close the
        // dialog.
        isCancelable = false
    }

    override fun releaseBinding() {
        // Stops the progress loop so it no longer writes to a released binding.
        viewModel.cancelPolling()
    }

    override fun bindData() = viewModel.init()

    override fun updateProgress(value: Int) {
        binding.progress.progress = value
    }

    override fun showActions() {
        binding.actionOk.enable()
        binding.support.enable()
    }

    override fun dismissDialog() = dismiss()
}
