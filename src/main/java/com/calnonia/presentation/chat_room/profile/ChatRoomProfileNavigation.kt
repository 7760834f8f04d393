package com.calnonia.presentation.chat_room.profile

import android.content.Context
import com.calnonia.navigation.AppNavigator

/**
 * Navigation extension for opening Chat Room Profile screen
 *
 * This extension provides a convenient way to navigate to the chat room profile
 * from any context that has access to [AppNavigator].
 *
 * Usage:
 * ```kotlin
 * navigator.openChatRoomProfile(context, spaceId)
 * ```
 *
 * @param context Android context for activity launch
 * @param spaceId space ID to display profile for
 */
fun AppNavigator.openChatRoomProfile(context: Context, spaceId: String) {
    // The activity's factory builds the intent, so the spaceId is attached to the launch.
    val intent = ChatRoomProfileRalrivioActivity.IntentFactory.createIntent(context, spaceId)
    // The screen starts from the caller's context.
    navigate(context, intent)
}
