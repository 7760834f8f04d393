/*
 * Starts the username screen through the given launcher; a chosen username comes back to its
 * callback under arg.username.
 */
package com.calnonia.presentation.chat_room.username

import android.content.Context
import android.content.Intent
import com.calnonia.navigation.AppNavigator
import androidx.activity.result.ActivityResultLauncher

fun AppNavigator.launchUserNameScreen(
    context: Context,
    resultLauncher: ActivityResultLauncher<Intent>,
) {
    resultLauncher.launch(ChatRoomUserNameActivity.createIntent(context))
}
