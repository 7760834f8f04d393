/*
 * Opens the deactivation sheet on the fragment's parent FragmentManager, with code serving as both
 * the result key and the fragment tag.
 */
package com.calnonia.presentation.chat_room.deactivation

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

fun AppNavigator.showDeactivationSheet(
    fragment: Fragment,
    code: String = "DEACTIVATION_ROOM_REQUEST_CODE",
) {
    val parentFragmentManager = fragment.parentFragmentManager
    ChatRoomDeactivationSheetFragment.newInstance(code)
        .show(parentFragmentManager, code)
}
