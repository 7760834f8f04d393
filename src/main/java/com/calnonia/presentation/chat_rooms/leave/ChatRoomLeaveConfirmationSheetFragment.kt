/*
 * Shows a bottom sheet that asks the user to confirm leaving a chat room. newInstance packs the
 * room id, name, avatar URL and a request code into the arguments, and bindView reads them back to
 * show the avatar and a title with the room name highlighted. Tapping the confirmation row posts a
 * fragment result keyed by that request code and closes the sheet, so the caller must listen under
 * the same code.
 */
package com.calnonia.presentation.chat_rooms.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import extensions.loadImage
import extensions.resolve
import extensions.setOnClick
import com.calnonia.R
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import databinding.ChatRoomLeaveConfirmationSheetBinding
import formatting.TextFormatter

class ChatRoomLeaveConfirmationSheetFragment : ConfirmationSheetFragment<ChatRoomLeaveConfirmationSheetBinding>() {

  private var roomId: String? = null
  private var roomName: String? = null
  private var avatarUrl: String? = null

  override fun setupListeners() {
    binding.clLeaveRoomConfirmation.setOnClick { deliverResult(LeaveRoomOption.LEAVE) }
  }

  override fun onSheetHidden() {}

  override fun onSheetShown() {}

  override fun bindView(savedInstanceState: Bundle?) {

    // These keys must match the ones newInstance writes; a missing name becomes an empty string
    // through orEmpty below.
    roomId = arguments?.getString("arg.leave_room.room_id")
    roomName = arguments?.getString("arg.leave_room.name")
    avatarUrl = arguments?.getString("arg.leave_room.avatar")

    binding.ivLeaveRoomConfirmation.loadImage(avatarUrl, R.dimen.bg_corner_radius_small)

    binding.tvLeaveRoomConfirmationTitle.text =
      TextFormatter.formatHighlighted(getString(R.string.chat_rooms_leave_room_title, roomName.orEmpty()),
        highlightedText = roomName.orEmpty(), highlightedTextColor = R.color.white.resolve(requireContext()), applyBold = true)
  }

  override fun createBinding(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): ChatRoomLeaveConfirmationSheetBinding {
    return ChatRoomLeaveConfirmationSheetBinding.inflate(
      inflater, container, false
    )
  }

  private fun deliverResult(option: LeaveRoomOption) {

    // Falls back to an empty key when no request code was passed.
    val requestCode = requireArguments().getString("arg.request.code", "")

    val payload = bundleOf(
      "arg.leave_room.option_selected" to option.ordinal, "arg.leave_room.room_id" to roomId, "arg.leave_room.name" to roomName
    )
    this.setFragmentResult(requestCode, payload)
    // The result is posted before the sheet is dismissed, so the listener gets it even though the
    // sheet closes right away.
    dismiss()
  }

  companion object {
    fun newInstance(
      roomId: String, name: String, avatarUrl: String?, requestCode: String
    ): ChatRoomLeaveConfirmationSheetFragment {
      return ChatRoomLeaveConfirmationSheetFragment().apply {
        arguments = bundleOf(
          "arg.leave_room.room_id" to roomId,
          "arg.leave_room.name" to name,
          "arg.leave_room.avatar" to avatarUrl,
          "arg.request.code" to requestCode
        )
      }
    }
  }
}
