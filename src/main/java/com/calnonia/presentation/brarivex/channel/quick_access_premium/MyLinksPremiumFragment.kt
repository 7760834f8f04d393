/*
 * Shows a links screen as a bottom sheet and copies a premium share URL to the clipboard when
 * asked. The screen is a BottomSheetDialog that expands fully once shown, and it renders a
 * ToolbarCoordinatorBinding inside. The fragment-scoped MyLinksPresenter is given this view and
 * the view lifecycle in initViews, and is asked to load links in onRestoreState using the stored
 * origin. The two buttons forward to the presenter, which calls back through shareLink or onError.
 */
package com.calnonia.presentation.brarivex.channel.quick_access_premium

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarCoordinatorBinding
import app.extensions.setDebouncedClickListener
import mylinks.MyLinksPresenter
import app.tip.status.copyToClipboard

@AndroidEntryPoint
class MyLinksPremiumFragment :
    Hilt_MyLinksPremiumFragment<ToolbarCoordinatorBinding>(),
    MyLinksPresenter.MyLinksView {

    companion object {
        private const val ARG_COMING_FROM = "arg.coming.from"

        /**
         * Stores the origin in the fragment arguments, which the system keeps across recreation;
         * onRestoreState reads it back under the same key.
         */
        fun newInstance(comingFrom: String): MyLinksPremiumFragment {
            return MyLinksPremiumFragment().apply {
                arguments = bundleOf(ARG_COMING_FROM to comingFrom)
            }
        }
    }

    private val viewModel by viewModels<MyLinksPresenter>()

    override fun initViews() {
        // Passes the view lifecycle rather than the fragment's own, so the presenter is tied to
        // the lifecycle that ends when this view is destroyed.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)
        // Both buttons only forward to the presenter; any visible result comes back through the
        // MyLinksView callbacks.
        binding.backButton.setDebouncedClickListener { onPrimaryClicked() }
        binding.menuButton.setDebouncedClickListener { onSecondaryClicked() }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Missing arguments, a missing key or a null value all end up as an empty string, so
        // loadLinks never receives null.
        val comingFrom = arguments?.getString(ARG_COMING_FROM, "").orEmpty()
        viewModel.loadLinks(comingFrom)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base class ever returns a dialog that is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits until the dialog is shown, because only then can the sheet container be
        // looked up.
        dialog.setOnShowListener(::expandBottomSheet)
        return dialog
    }

    override fun shareLink(sharePremiumUrl: String) {
        // Called by the presenter; the URL is copied rather than handed to a share intent, and the
        // toast confirms the copy.
        sharePremiumUrl.copyToClipboard(requireContext())
        showShareConfirmation()
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        // If the Material sheet container is absent or not a FrameLayout, the sheet keeps its
        // default state.
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
            ?: return
        // STATE_EXPANDED opens the sheet at full height instead of the collapsed peek height.
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onPrimaryClicked() {
        viewModel.onSharePremiumClicked()
    }

    private fun onSecondaryClicked() {
        viewModel.onSharePremiumMenuClicked()
    }

    private fun showShareConfirmation() {
        Toast.makeText(requireContext(), R.string.copiedToClipboard, Toast.LENGTH_LONG).show()
    }

    override fun onError(error: Throwable) {
        showError(error)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ToolbarCoordinatorBinding {
        return ToolbarCoordinatorBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun releaseBinding() {
    }
}
