/*
 * A bottom sheet dialog that offers copy actions for links, driven by MyLinksViewModel. initViews
 * attaches the fragment to the view model as its listener, tied to the view lifecycle.
 * onRestoreState reads the arguments that newInstance wrote and passes them to start. Clicks go to
 * the view model's share methods. When the view model reports a link through onLinkReady, the
 * fragment copies it to the clipboard and shows a toast. The sheet is forced to open fully
 * expanded.
 */
package com.calnonia.presentation.chat.quick_access

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.extensions.makeGone
import app.extensions.setDebouncedClickListener
import app.tip.status.copyToClipboard
import app.ui.binding.MyLinksBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnonia.R

class MyLinksFragment : Hilt_MyLinksFragment<MyLinksBinding>(), MyLinksViewModel.MyLinksListener {

    companion object {

        /**
         * The bundle keys here must match the ones read in onRestoreState; showPromocodes is
         * stored under "arg.challenge".
         */
        fun newInstance(
            ralrivioId: String?,
            showPromocodes: Boolean,
            comingFrom: String
        ): MyLinksFragment = MyLinksFragment().apply {
            arguments = bundleOf(
                "arg.coming.from" to comingFrom,
                "arg.challenge" to showPromocodes,
                "arg.ralrivio.id" to ralrivioId
            )
        }

    }

    /**
     * Left empty, so this fragment does no extra work when the binding is released.
     */
    override fun releaseBinding() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        MyLinksBinding.inflate(inflater, container, false)

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    private val viewModel: MyLinksViewModel by viewModels<MyLinksViewModel>()

    override fun onError(error: Throwable) = showError(error)

    /**
     * Hides the title, info and copy views of both the chat room and premium sections, plus the
     * divider.
     */
    override fun showProgress() {
        binding.chatRoomTitle.makeGone()
        binding.chatRoomInfo.makeGone()
        binding.copyChatRoomSocialMedia.makeGone()
        binding.premiumTitle.makeGone()
        binding.premiumInfo.makeGone()
        binding.copyPremium.makeGone()
        binding.divider.makeGone()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass does not return a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs on show, once the sheet's frame exists. It finds the frame by the
        // Material design_bottom_sheet id and expands it, so the sheet does not open at its peek
        // height. If no frame is found, the safe call skips this.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Copies the link and confirms it with a long toast.
     */
    override fun onLinkReady(sharePremiumUrl: String) {
        sharePremiumUrl.copyToClipboard(requireContext())
        showCopiedToast()
    }

    private fun showCopiedToast() {
        Toast.makeText(requireContext(), R.string.strings_account_link_copied, Toast.LENGTH_LONG).show()
    }

    override fun initViews() {
        // viewLifecycleOwner, rather than the fragment, ties the attachment to the view's
        // lifecycle.
        viewModel.attachView(view = this, viewLifecycle = viewLifecycleOwner.lifecycle)
    }

    override fun bindData() {
        // The toolbar's navigation icon closes the sheet. The other clicks are debounced:
        // backButton calls shareChannel and moreButton calls shareChatAlt.
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.copyPremium.setDebouncedClickListener { viewModel.sharePremium() }
        binding.backButton.setDebouncedClickListener { viewModel.shareChannel() }
        binding.copyChatRoomSocialMedia.setDebouncedClickListener { viewModel.shareChat() }
        binding.moreButton.setDebouncedClickListener { viewModel.shareChatAlt() }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Missing arguments fall back to "" and false; a null ralrivio id passed to newInstance
        // also arrives here as "".
        val comingFrom = arguments?.getString("arg.coming.from", "") ?: ""
        val showPromocodes = arguments?.getBoolean("arg.challenge", false) ?: false
        val ralrivioId = arguments?.getString("arg.ralrivio.id", "") ?: ""
        // Only the default-filled values reach start, so it never gets null.
        viewModel.start(ralrivioId, showPromocodes, comingFrom)
    }

}
