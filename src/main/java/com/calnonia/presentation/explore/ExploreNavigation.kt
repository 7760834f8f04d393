package com.calnonia.presentation.explore

import android.content.Context
import android.view.View
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import com.calnonia.navigation.AppNavigator

/** Opens the notification center, reporting from as the origin. */
fun AppNavigator.openInbox(context: Context, from: String) = openNotificationCenter(context, from)

/**
 * Opens the profile of the ralrivio picked in a list: from names the screen, screenName the list
 * (ranking) and tabIndex its position in it.
 */
fun AppNavigator.openList(context: Context, ralrivioId: String, from: String, screenName: String?, tabIndex: Int) =
    openSylaRia(context, ralrivioId, from = from, ranking = screenName, rank = tabIndex)

/** showText with a dismiss action when dismissible is set. */
fun SnackbarView.showText(view: View?, text: String?, type: SnackbarType, dismissible: Boolean) =
    showText(view, text, type, action = if (dismissible) ({ dismiss() }) else null)
