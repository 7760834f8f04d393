package com.calnonia.presentation.search

import android.content.Context
import com.calnonia.navigation.AppNavigator

/** Opens a ralrivio's profile; source names the screen it is opened from. */
fun AppNavigator.openProfile(context: Context, ralrivioId: String?, source: String) =
    openSylaRia(context, ralrivioId, from = source)
