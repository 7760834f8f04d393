package com.calnonia.presentation.promotions

import android.content.Context
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.main.MainTab

/**
 * Opens a section of the main screen: "bookies" is the promotions tab, as the bookies deeplink
 * opens it; any other section opens the main screen on the user's default tab.
 */
fun AppNavigator.openSection(context: Context, section: String) = when (section) {
    "bookies" -> openMain(context, MainTab.PROMOTIONS)
    else -> openMain(context)
}

/** The notification center, opened from the promotions tab. */
fun AppNavigator.openNotifications(context: Context) = openNotificationCenter(context, "promotions_tab")
