/*
 * Adds an AppNavigator extension that launches VerticalTutorialActivity through the navigator's
 * openIntent.
 */
package com.calnonia.presentation.onboarding.tutorial

import android.content.Context
import com.calnonia.navigation.AppNavigator

fun AppNavigator.startVerticalTutorial(context: Context) {
    openIntent(context, VerticalTutorialActivity.createIntent(context))
}
