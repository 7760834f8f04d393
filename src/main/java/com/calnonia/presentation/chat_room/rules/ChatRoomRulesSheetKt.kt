/*
 * Navigator extensions that show the chat room rules sheet. The second overload renames its
 * arguments and forwards to the first with the default request code.
 */
package com.calnonia.presentation.chat_room.rules

import androidx.fragment.app.FragmentManager
import com.calnonia.navigation.AppNavigator

/**
 * requestCode is used both as the fragment result key and as the tag for show. A listener must
 * register on the same fragment manager under that same string.
 */
fun AppNavigator.showChatRoomRules(
    parentFragmentManager: FragmentManager,
    roomId: String,
    roomName: String,
    roomUrl: String?,
    roomRules: String?,
    requestCode: String = "RULES_ROOM_REQUEST_CODE",
) {
    ChatRoomRulesSheetFragment
        .newInstance(roomId, roomName, roomUrl, roomRules, requestCode)
        .show(parentFragmentManager, requestCode)
}

/**
 * The same sheet, under the argument names the chat room screen passes.
 */
fun AppNavigator.showChatRoomRules(
    fragmentManager: FragmentManager,
    roomId: String,
    roomName: String,
    roomImage: String?,
    rules: String?,
) = showChatRoomRules(
    parentFragmentManager = fragmentManager,
    roomId = roomId,
    roomName = roomName,
    roomUrl = roomImage,
    roomRules = rules,
)
