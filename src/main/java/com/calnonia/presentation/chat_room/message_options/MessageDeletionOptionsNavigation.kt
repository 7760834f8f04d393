package com.calnonia.presentation.chat_room.message_options

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

/**
 * Opens the deletion sheet in the caller's parent fragment manager, and the request code also
 * serves as its tag, so results come back under that code.
 */
fun AppNavigator.showMessageDeletionOptions(
    fragment: Fragment,
    messageId: String,
    code: String = "MESSAGE_DELETION_ROOM_REQUEST_CODE"
) {
    ChatRoomMessageDeletionOptionsSheetFragment
        .newInstance(messageId, code)
        .show(fragment.parentFragmentManager, code)
}
