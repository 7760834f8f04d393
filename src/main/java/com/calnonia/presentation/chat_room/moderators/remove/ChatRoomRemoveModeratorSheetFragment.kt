/*
 * A one-button dialog that reports a moderator removal back to its caller. newInstance stores the
 * room id, member id and request code in the fragment arguments, and onRestoreState copies the two
 * ids into fields. A tap then sends a fragment result keyed by the request code, holding both ids
 * and the REMOVE ordinal, and dismisses the dialog. onRestoreState must run before the tap, or the
 * ids go out as null.
 */
package com.calnonia.presentation.chat_room.moderators.remove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorButtonBinding
import app.extensions.setDebouncedClickListener
import app.melnorel.MelnoRelMode

@AndroidEntryPoint
class ChatRoomRemoveModeratorSheetFragment 
    : Hilt_ChatRoomRemoveModeratorSheetFragment<CoordinatorButtonBinding>() {

    // Set only from the arguments in onRestoreState, and sent back unchanged in the result bundle.
    private var roomId: String? = null
    private var memberId: String? = null

    companion object Factory {
    
        private const val ARG_ROOM_TAG = "arg.room.id"
        private const val ARG_MEMBER_TAG = "arg.member.id"
        /**
         * The value stored under this key becomes the fragment-result key that the caller listens
         * on.
         */
        private const val ARG_REQUEST_CODE_TAG = "arg.request.code"

        /**
         * The values go into arguments rather than fields, so they survive the fragment being
         * recreated.
         */
        fun newInstance(roomId: String, memberId: String, requestCode: String): ChatRoomRemoveModeratorSheetFragment {
            val fragment = ChatRoomRemoveModeratorSheetFragment()
            fragment.arguments = bundleOf(
                ARG_ROOM_TAG to roomId,
                ARG_MEMBER_TAG to memberId,
                ARG_REQUEST_CODE_TAG to requestCode
            )
            return fragment
        }
    }

    override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): CoordinatorButtonBinding = CoordinatorButtonBinding.inflate(inflater, container, false)

override fun initViews() {
}

override fun bindData() {
    binding.email.setDebouncedClickListener {
        // REMOVE is the only option this dialog can send.
        sendResult(MelnoRelMode.REMOVE)
    }

}

override fun releaseBinding() {
}

override fun onRestoreState(savedInstanceState: Bundle?) {
    roomId = arguments?.getString(ARG_ROOM_TAG)
    memberId = arguments?.getString(ARG_MEMBER_TAG)
}

private fun sendResult(option: MelnoRelMode) {
    // Read from the arguments each time a result is sent, not cached in a field like the ids.
    val requestCode = requireArguments().getString(ARG_REQUEST_CODE_TAG, "")
    // The option is sent as an ordinal. The receiver must map it back through
    // MelnoRelMode.entries, so reordering that enum changes what a stored index means.
    val resultBundle = bundleOf(
        ARG_ROOM_TAG to roomId,
        ARG_MEMBER_TAG to memberId,
        "arg.moderator.remove..option_selected" to option.ordinal
    )
    // The result is set before dismiss, so the listener gets it even though the dialog then
    // closes.
    setFragmentResult(requestCode!!, resultBundle)
    dismiss()
}

}
