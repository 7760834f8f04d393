/*
 * Starts the banned-members screen for the given room through the navigator.
 */
package com.calnonia.presentation.chat_room.banned

import android.content.Context
import com.calnonia.navigation.AppNavigator

internal fun AppNavigator.openProfileBanned(context: Context, roomId: String) {
    navigate(context, ChatRoomProfileBannedActivity.createIntent(context, roomId))
}
