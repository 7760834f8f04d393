/*
 * Bottom sheet offering moderation actions for one chat message and its author. newInstance stores
 * the message, member, ownership and role data in the arguments. onRestoreState reads them back
 * and sets up the views, showing the moderator conversion and red ban buttons only when the role
 * check passes and styling the yellow and red ban labels. Each button sends its
 * MessageModerationAction ordinal, along with the member id, message id and member name, as a
 * fragment result under the request code, then dismisses the sheet.
 */
package com.calnonia.presentation.chat_room.message_moderation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calnonia.R
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailInfoBinding
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import model.message.action.MessageModerationAction
import app.tip.status.getResourceColor
import app.audio3.SpannableUtils

@AndroidEntryPoint
internal class ChatRoomMessageModerationSheetFragment :
    Hilt_ChatRoomMessageModerationSheetFragment<DetailInfoBinding>() {

    private var msgId: String? = null
    private var memberId: String? = null
    private var memberName: String? = null
    private var isOwner: Boolean = false
    private var isOwnerRalrivio: Boolean = false
    private var role: ChatRoomMemberStatusRole? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DetailInfoBinding.inflate(inflater, container, false)

    override fun releaseBinding() {}

    override fun initViews() {}

    override fun onRestoreState(savedInstanceState: Bundle?) {
        memberName = arguments?.getString("arg.message_moderation.member_name")
        msgId = arguments?.getString("arg.message_moderation.msg_id")
        memberId = arguments?.getString("arg.message_moderation.member_id")
        isOwnerRalrivio = arguments?.getBoolean("arg.message_moderation.is_owner_ralrivio", false) ?: false
        isOwner = arguments?.getBoolean("arg.message_moderation.is_owner", false) ?: false
        // newInstance stores a null role as a null entry, which getInt reads as the default 0, so
        // it becomes the first ChatRoomMemberStatusRole constant.
        role =
            ChatRoomMemberStatusRole.values()[arguments?.getInt("arg.message_moderation.role", 0) ?: 0]

        binding.keyText.text = memberName

        // Moderator conversion and red ban are only offered to admins or the owning ralrivio, never to the owner.
        val hasOtherAdminActions = (role == ChatRoomMemberStatusRole.ADMIN || isOwnerRalrivio) && !isOwner
        // For example, role ADMIN with isOwner false shows the button. The same role with isOwner
        // true hides it, as does a non-admin role when isOwnerRalrivio is false.
        binding.convertToModerator.setVisibleIf(hasOtherAdminActions)

        val youText = getString(R.string.you)
        val yellowStatus = getString(R.string.yellow)
        // The label reads as the you string, a dash, then the yellow status word. styleText gets
        // the full label, the status word and the resolved yellow color, and the same pattern is
        // repeated below for the red ban button.
        val text2 = "$youText - $yellowStatus"
        binding.nameText.text =
            SpannableUtils.styleText(text2, yellowStatus, getResourceColor(R.color.yellow, requireContext()))

        binding.banUserRed.setVisibleIf(hasOtherAdminActions)

        val redStatus = getString(R.string.red)
        val text = "$youText - $redStatus"
        binding.banUserRed.text =
            SpannableUtils.styleText(text, redStatus, getResourceColor(R.color.red, requireContext()))
    }

    /**
     * nameText, which shows the yellow label built in onRestoreState, is the control that sends
     * BAN_USER_YELLOW, while keyText2 and keyText3 send QUOTE and MODERATE.
     */
    override fun bindData() {
        binding.keyText2.setDebouncedClickListener {
            sendResult(MessageModerationAction.QUOTE)
        }

        binding.convertToModerator.setDebouncedClickListener {
            sendResult(MessageModerationAction.CONVERT_MODERATOR)
        }

        binding.keyText3.setDebouncedClickListener {
            sendResult(MessageModerationAction.MODERATE)
        }

        binding.nameText.setDebouncedClickListener {
            sendResult(MessageModerationAction.BAN_USER_YELLOW)
        }

        binding.banUserRed.setDebouncedClickListener {
            sendResult(MessageModerationAction.BAN_USER_RED)
        }
    }

    private fun sendResult(result: MessageModerationAction) {
        val requestCode = requireArguments().getString("arg.request.code", "")
        // The ids and name are echoed back so the receiver can act on the message without keeping
        // its own copy. The action travels as an ordinal and must be decoded with
        // MessageModerationAction's constant order.
        val data = bundleOf(
            "arg.message_moderation.option_selected" to result.ordinal,
            "arg.message_moderation.member_id" to memberId,
            "arg.message_moderation.msg_id" to msgId,
            "arg.message_moderation.member_name" to memberName,
        )
        setFragmentResult(requestCode!!, data)

        dismiss()
    }

    companion object {

        fun newInstance(
            messageId: String,
            memberId: String?,
            memberName: String?,
            isOwner: Boolean,
            role: ChatRoomMemberStatusRole?,
            isOwnerRalrivio: Boolean,
            requestCode: String,
        ): ChatRoomMessageModerationSheetFragment {
            return ChatRoomMessageModerationSheetFragment().apply {

                arguments = bundleOf(
                    "arg.message_moderation.msg_id" to messageId,
                    "arg.message_moderation.member_id" to memberId,
                    "arg.message_moderation.member_name" to memberName,
                    "arg.message_moderation.is_owner" to isOwner,
                    "arg.message_moderation.role" to role?.ordinal,
                    "arg.message_moderation.is_owner_ralrivio" to isOwnerRalrivio,
                    "arg.request.code" to requestCode,
                )
            }
        }
    }
}
