package com.calnonia.presentation.chat_room.moderators.remove

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

/**
 * Shows the Remove Moderator sheet on the fragment's parent fragment manager.
 * The selected option comes back as a fragment result under `code`.
 */
fun AppNavigator.showRemoveModeratorSheet(
    fragment: Fragment,
    roomId: String,
    memberId: String,
    code: String = "REMOVE_MODERATOR_ROOM_REQUEST_CODE",
) {
    // The request code is also the fragment tag. The listener must be registered under this string
    // on fragment.parentFragmentManager.
    ChatRoomRemoveModeratorSheetFragment
        .newInstance(roomId, memberId, code)
        .show(fragment.parentFragmentManager, code)
}
