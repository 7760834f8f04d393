/*
 * A bottom sheet that lets the user pick public or premium visibility for a chat room and reports
 * the choice through the fragment result API. newInstance stores the activation flag and request
 * code in arguments, and onRestoreState reads the flag back. A click on either panel calls
 * sendResult, which posts the flag and the chosen option under the request code and then dismisses
 * the sheet.
 */
package com.calnonia.presentation.chat_room.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorBinding
import app.extensions.setDebouncedClickListener
import model.spaces.SpaceVisibility

@AndroidEntryPoint
class ChatRoomActivationSheetFragment :
    Hilt_ChatRoomActivationSheetFragment<CoordinatorBinding>() {

    private var forActivation: Boolean = false

    companion object {
        fun newInstance(
            forActivation: Boolean,
            requestCode: String
        ): ChatRoomActivationSheetFragment {
            return ChatRoomActivationSheetFragment().apply {
                arguments = bundleOf(
                    "arg.for_activation" to forActivation,
                    "arg.request.code" to requestCode
                )
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The flag is read from arguments, not from saved state, so it is the same after
        // recreation.
        forActivation = arguments?.getBoolean("arg.for_activation", false) ?: false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorBinding {
        return CoordinatorBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }

    override fun bindData() {
        binding.rightPanel.setDebouncedClickListener { onPublicClicked() }
        binding.leftPanel.setDebouncedClickListener { onPremiumClicked() }
    }

    override fun releaseBinding() {
    }

    private fun onPublicClicked() {
        sendResult(SpaceVisibility.PUBLIC)
    }

    private fun onPremiumClicked() {
        sendResult(SpaceVisibility.PREMIUM)
    }

    private fun sendResult(option: SpaceVisibility) {
        // getString with a default does not return null, so the !! below cannot throw here.
        val requestCode = requireArguments().getString("arg.request.code", "")
        // The option is sent as an ordinal, so the receiver must map it back with SpaceVisibility
        // in the same order; reordering that enum changes what each index means.
        val result = bundleOf(
            "arg.for_activation" to forActivation,
            "arg.active_room.option_selected" to option.ordinal
        )
        // The result goes to this sheet's parentFragmentManager, which is the manager
        // showActivationSheet passed to show, so the listener must be registered there under the
        // same code.
        setFragmentResult(requestCode!!, result)
        dismiss()
    }
}
