/*
 * Shows the room activation bottom sheet in the fragment's parent fragment manager; the request
 * code serves as both the sheet's tag and its result key.
 */
package com.calnonia.presentation.chat_room.activation

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

internal fun AppNavigator.showActivationSheet(
    fragment: Fragment,
    forActivation: Boolean = false,
    code: String = "ACTIVATION_ROOM_REQUEST_CODE"
) {
    ChatRoomActivationSheetFragment.newInstance(forActivation, code)
        .show(fragment.parentFragmentManager, code)
}
