package com.calnonia.presentation.tutorial

import android.content.Context
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator

/**
 * Opens TutorialActivity for the given type through the navigator's openIntent.
 */
fun AppNavigator.openTutorial(context: Context, type: TutorialModelType) {
    openIntent(context, TutorialActivity.createIntent(context, type))
}
