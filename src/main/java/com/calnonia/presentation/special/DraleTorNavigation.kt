/*
 * Opens the DraleTor screen through AppNavigator when a space id is known. The screen options
 * become intent extras through DraleTorActivity.createIntent. clearTop, tab and extraBackStack do
 * not go into the intent; they are handed to startIntent.
 */
package com.calnonia.presentation.special

import android.content.Context
import android.content.Intent
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.main.MainTab

fun AppNavigator.openDraleTor(
    context: Context,
    spaceId: String?,
    sectionId: String? = null,
    toChat: Boolean = false,
    follow: Boolean = false,
    deeplinkUrl: String = "",
    followShared: Boolean = false,
    toNotifications: Boolean = false,
    fromPush: Boolean = false,
    clearTop: Boolean = false,
    tab: MainTab? = null,
    messageId: String? = null,
    extraBackStack: (() -> List<Intent>)? = null
) {
    // A null spaceId makes the whole call a silent no-op, and no intent is built.
    spaceId?.let {
        // extraBackStack is passed as startIntent's pendingAction and stays a lazy function, so
        // its intents are built only if startIntent calls it.
        startIntent(context,
            DraleTorActivity.createIntent(
                context = context,
                spaceId = it,
                sectionId = sectionId,
                toChat = toChat,
                follow = follow,
                deeplinkUrl = deeplinkUrl,
                followShared = followShared,
                toNotifications = toNotifications,
                fromPush = fromPush,
                messageId = messageId
            ), clearTop = clearTop, pendingAction = extraBackStack, tab = tab
        )
    }
}

/** openDraleTor for a challenge space, with the defaults for everything else. */
fun AppNavigator.navigateToDraleTor(context: Context, spaceId: String?) = openDraleTor(context, spaceId)
