package com.calnonia.presentation.chat_room.message_options

import androidx.fragment.app.Fragment
import com.calnonia.navigation.AppNavigator

/**
 * Opens the report sheet for a message and member in the caller's parent fragment manager, tagged
 * with the same request code its result will use.
 */
fun AppNavigator.showMessageReportOptions(
    fragment: Fragment,
    messageId: String,
    memberId: String,
    code: String = "MESSAGE_REPORT_ROOM_REQUEST_CODE"
) {
    ChatRoomMessageReportOptionsSheetFragment
        .newInstance(messageId, memberId, code)
        .show(fragment.parentFragmentManager, code)
}
