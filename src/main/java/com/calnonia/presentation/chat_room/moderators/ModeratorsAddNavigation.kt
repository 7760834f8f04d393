package com.calnonia.presentation.chat_room.moderators

import android.content.Context
import com.calnonia.navigation.AppNavigator

/**
 * Starts the moderators screen for the given room through the navigator.
 */
fun AppNavigator.openChatRoomProfileModerators(context: Context, roomId: String) {
    navigate(context, ChatRoomProfileModeratorsActivity.createIntent(context, roomId))
}

/**
 * The moderators screen, where moderators are added, under the name the room profile uses.
 */
fun AppNavigator.openAddModerator(context: Context, roomId: String) =
    openChatRoomProfileModerators(context, roomId)
