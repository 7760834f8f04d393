package com.calnonia.presentation.chat_rooms

import android.app.Activity
import android.content.Context
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.search.SearchType

/*
 * The navigator calls of the chat room list beyond AppNavigator's members.
 */

/** The tipster search; needs the screen's activity as the context. */
internal fun AppNavigator.openSearch(context: Context) {
    val activity = context as? Activity ?: return
    openSearchRalrivio(activity, SearchType.CHANNEL)
}

internal fun AppNavigator.openNotifications(context: Context) = openNotificationCenter(context, from = "chat_rooms_tab")
