/*
 * Adds an AppNavigator shortcut that opens the tickets screen through openIntent, forwarding the
 * source string and the animation and result flags.
 */
package com.calnonia.presentation.settings.tickets

import android.content.Context
import com.calnonia.navigation.AppNavigator

fun AppNavigator.openTicketsAvailable(
  context: Context,
  from: String,
  overrideAnimation: Boolean = false,
  forResult: Boolean = false
) {
  openIntent(
    context,
    TicketsAvailableActivity.createIntent(context, from),
    overrideAnimation,
    forResult = forResult
  )
}
