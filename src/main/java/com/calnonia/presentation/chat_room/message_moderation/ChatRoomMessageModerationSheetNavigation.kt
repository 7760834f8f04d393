/*
 * Opens the message moderation sheet on the given fragment's parent FragmentManager, passing every
 * argument through unchanged. It uses code as both the result key and the fragment tag, so the
 * result listener must be registered on that manager under the same code.
 */
package com.calnonia.presentation.chat_room.message_moderation

import androidx.fragment.app.Fragment
import com.calnonia.model.chat_room.ChatRoomMemberStatusRole
import com.calnonia.navigation.AppNavigator

fun AppNavigator.showMessageModerationSheet(
    fragment: Fragment,
    messageId: String,
    memberId: String?,
    memberName: String?,
    isOwner: Boolean,
    role: ChatRoomMemberStatusRole?,
    isOwnerRalrivio: Boolean,
    code: String = "MESSAGE_MODERATION_ROOM_REQUEST_CODE",
) {
    val parentFragmentManager = fragment.parentFragmentManager
    ChatRoomMessageModerationSheetFragment.newInstance(
        messageId,
        memberId,
        memberName,
        isOwner,
        role,
        isOwnerRalrivio,
        code
    )
        .show(parentFragmentManager, code)
}
