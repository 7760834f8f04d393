/*
 * Opens the add-moderator screen for a room through the given result launcher, so the caller
 * receives RESULT_OK once a moderator has been added.
 */
package com.calnonia.presentation.chat_room.moderators.add

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.calnonia.navigation.AppNavigator

/**
 * Navigation extension for ChatRoomAddModeratorActivity
 */
fun AppNavigator.launchAddModerator(
    context: Context, roomId: String, resultLauncher: ActivityResultLauncher<Intent>
) {
    val intent = ChatRoomAddModeratorActivity.createIntent(context, roomId)
    resultLauncher.launch(intent)
}
