package com.calnonia.presentation.tips.new_tab

import android.content.Context
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.main.MainTab

/** The main screen on the tab of that name (e.g. "tips"); an unknown name opens the main screen as it is. */
internal fun AppNavigator.openTab(context: Context, tab: String) =
    openMain(context, MainTab.entries.firstOrNull { it.name.equals(tab, ignoreCase = true) })
