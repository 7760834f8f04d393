/*
 * Bottom sheet with one action button that reports a room deactivation choice. newInstance stores
 * only the request code in the arguments. A click sends the DeactivationMode ordinal as a fragment
 * result under that code and dismisses the sheet. The sheet carries no room data, so the caller
 * that receives the result has to know which room it refers to.
 */
package com.calnonia.presentation.chat_room.deactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorBinding2
import app.extensions.setDebouncedClickListener
import com.calnonia.presentation.chat_room.deactivation.DeactivationMode

@AndroidEntryPoint
internal class ChatRoomDeactivationSheetFragment :
    Hilt_ChatRoomDeactivationSheetFragment<CoordinatorBinding2>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CoordinatorBinding2.inflate(inflater, container, false)

    override fun releaseBinding() {}

    override fun initViews() {}

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun bindData() {
        binding.actionButton.setDebouncedClickListener {
            sendResult(DeactivationMode.DEACTIVATION)
        }
    }

    private fun sendResult(option: DeactivationMode) {
        val requestCode = requireArguments().getString("arg.request.code", "")
        // Receivers decode this ordinal against DeactivationMode's constant order, so reordering
        // the enum changes which option they see.
        val data = bundleOf("arg.active_room.option_selected" to option.ordinal)
        setFragmentResult(requestCode!!, data)

        dismiss()
    }

    companion object {

        fun newInstance(
            requestCode: String,
        ): ChatRoomDeactivationSheetFragment {

            return ChatRoomDeactivationSheetFragment().apply {

                arguments = bundleOf("arg.request.code" to requestCode)
            }
        }
    }
}
