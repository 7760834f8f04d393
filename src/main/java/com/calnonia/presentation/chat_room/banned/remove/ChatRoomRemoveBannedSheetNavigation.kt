/*
 * Shows the remove-ban sheet on the given fragment's parent FragmentManager, using code both as
 * the result key and as the fragment tag.
 */
package com.calnonia.presentation.chat_room.banned.remove

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

fun AppNavigator.showRemoveBannedSheet(
    fragment: Fragment,
    roomId: String,
    memberId: String,
    code: String = "REMOVE_BAN_ROOM_REQUEST_CODE",
) {
    val parentFragmentManager = fragment.parentFragmentManager
    ChatRoomRemoveBannedSheetFragment.newInstance(roomId, memberId, code)
        .show(parentFragmentManager, code)
}
