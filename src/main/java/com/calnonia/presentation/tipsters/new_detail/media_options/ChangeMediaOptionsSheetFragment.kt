/*
 * A bottom sheet that lets the user pick one media option and reports the choice to whoever opened
 * it. newInstance stores the starting option and a request key in the arguments. onRestoreState
 * uses that option to reveal the avatar row or the cover row, or closes the sheet. Each option
 * click posts a fragment result under the request key, holding the chosen option's ordinal, and
 * then dismisses the sheet.
 */
package com.calnonia.presentation.tipsters.new_detail.media_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.LinearTextRowBinding
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import media.MediaOption

class ChangeMediaOptionsSheetFragment :
    Hilt_ChangeMediaOptionsSheetFragment<LinearTextRowBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearTextRowBinding.inflate(inflater, container, false)

    override fun initViews() {}

    override fun releaseBinding() {}

    override fun bindData() {
        // Clicks are wired for every row here, but the only visibility change in this class is the
        // avatar or cover row in onRestoreState.
        binding.avatar.setDebouncedClickListener { onAvatarClicked() }
        binding.fourthText.setDebouncedClickListener { onDeleteAvatarClicked() }
        binding.cover.setDebouncedClickListener { onCoverClicked() }
        binding.fifthText.setDebouncedClickListener { onMoveCoverClicked() }
        binding.secondText.setDebouncedClickListener { onCancelClicked() }
    }

    // Shows the row for the option passed in the arguments; any other option closes the sheet.
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // With no arguments the ordinal falls back to 0, and the value indexes
        // MediaOption.entries, so it must be an ordinal written by newInstance.
        when (MediaOption.entries[arguments?.getInt(ARG_PUBLISH_OPTION, 0) ?: 0]) {
            MediaOption.AVATAR -> {
                binding.avatar.makeVisible()
            }
            MediaOption.COVER -> {
                binding.cover.makeVisible()
            }
            else -> dismiss()
        }
    }

    // region On Clicked/Pressed

    private fun onAvatarClicked() {
        setResultAndDismiss(MediaOption.AVATAR)
    }

    private fun onDeleteAvatarClicked() {
        setResultAndDismiss(MediaOption.DELETE_AVATAR)
    }

    private fun onCoverClicked() {
        setResultAndDismiss(MediaOption.COVER)
    }

    private fun onMoveCoverClicked() {
        setResultAndDismiss(MediaOption.MOVE_COVER)
    }

    /**
     * Cancel dismisses without setting a result, so the caller's listener is not called.
     */
    private fun onCancelClicked() {
        dismiss()
    }

    // endregion

    // region General

    private fun setResultAndDismiss(option: MediaOption) {
        // The result key is the caller's request code, so only a listener registered under that
        // key receives the choice.
        setFragmentResult(
            requireArguments().getString(ARG_REQUEST_CODE, "")!!,
            bundleOf(ARG_PUBLISH_OPTION to option.ordinal)
        )
        dismiss()
    }

    // endregion

    companion object {

        private const val ARG_PUBLISH_OPTION = "arg_publish_option"

        private const val ARG_REQUEST_CODE = "arg.request.code"

        /**
         * The option is stored by ordinal, so reordering MediaOption's entries changes which
         * option a stored value means.
         */
        fun newInstance(type: MediaOption, requestCode: String) = ChangeMediaOptionsSheetFragment().apply {
            arguments = bundleOf(
                ARG_PUBLISH_OPTION to type.ordinal,
                ARG_REQUEST_CODE to requestCode
            )
        }
    }
}
