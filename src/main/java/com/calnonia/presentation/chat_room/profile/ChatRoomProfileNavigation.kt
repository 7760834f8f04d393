package com.calnonia.presentation.chat_room.profile

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnonia.presentation.chat_room.banned.openProfileBanned
import com.calnonia.presentation.chat_room.moderators.openChatRoomProfileModerators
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

// The navigator calls of the member's room profile (ChatRoomProfileUserFragment).

/** Shares the room: its name is the chooser title and the shared text. */
fun AppNavigator.share(fragment: Fragment, roomId: String, name: String, imageUrl: String?) =
    shareText(fragment.requireContext(), name, name, roomId, "chat_room_profile")

/** The ralrivio's profile screen. */
fun AppNavigator.openRalrivio(context: Context, ralrivioId: String) = openSylaRia(context, ralrivioId)

/** The ralrivio's bio. */
fun AppNavigator.openUserProfile(context: Context, ralrivioId: String) = openRalrivioBio(context, ralrivioId)

/** The room's banned members, which the room's settings row opens. */
fun AppNavigator.openSettings(context: Context, roomId: String) = openProfileBanned(context, roomId)

/** The room's moderators, which the members row opens. */
fun AppNavigator.openRoomDetails(context: Context, roomId: String) = openChatRoomProfileModerators(context, roomId)
