/*
 * Bottom sheet with a single button for lifting a member's ban in a chat room. newInstance packs
 * the room id, member id and request code into the arguments, and onRestoreState reads the two ids
 * back. A click returns them, together with the chosen MelnoRelMode ordinal, as a fragment result
 * keyed by the request code, then closes the sheet.
 */
package com.calnonia.presentation.chat_room.banned.remove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.melnorel.MelnoRelMode
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorButtonBinding
import app.extensions.setDebouncedClickListener

@AndroidEntryPoint
internal class ChatRoomRemoveBannedSheetFragment :
    Hilt_ChatRoomRemoveBannedSheetFragment<CoordinatorButtonBinding>() {

    private var roomId: String? = null
    private var memberId: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CoordinatorButtonBinding.inflate(inflater, container, false)

    override fun releaseBinding() {}

    override fun initViews() {}

    override fun onRestoreState(savedInstanceState: Bundle?) {
        roomId = arguments?.getString("arg.room.id")
        memberId = arguments?.getString("arg.member.id")
    }

    override fun bindData() {
        binding.email.setDebouncedClickListener {
            sendResult(MelnoRelMode.REMOVE)
        }
    }

    private fun sendResult(option: MelnoRelMode) {
        // The request code is the result key, so the listener has to be registered on this sheet's
        // parent FragmentManager under the same string to receive the bundle.
        val requestCode = requireArguments().getString("arg.request.code", "")
        // The option travels as an ordinal, so the receiver must decode it with the same
        // MelnoRelMode constant order.
        val data = bundleOf(
            "arg.room.id" to roomId,
            "arg.member.id" to memberId,
            "arg.ban.remove.option_selected" to option.ordinal,
        )
        setFragmentResult(requestCode!!, data)

        dismiss()
    }

    companion object {

        fun newInstance(
            roomId: String,
            memberId: String,
            requestCode: String,
        ): ChatRoomRemoveBannedSheetFragment {
            return ChatRoomRemoveBannedSheetFragment().apply {

                arguments = bundleOf(
                    "arg.room.id" to roomId,
                    "arg.member.id" to memberId,
                    "arg.request.code" to requestCode,
                )
            }
        }
    }
}
