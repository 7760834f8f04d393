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

/** openTutorial under the name the screens call. */
fun AppNavigator.navigateToTutorial(context: Context, type: TutorialModelType) = openTutorial(context, type)

/** openTutorial with the navigator as first argument. */
fun navigateToTipstersTutorial(navigator: AppNavigator, context: Context, type: TutorialModelType) =
    navigator.openTutorial(context, type)

/** openTutorial with the navigator as first argument, under the name the tips feed calls. */
fun showTutorial(navigator: AppNavigator, context: Context, type: TutorialModelType) =
    navigator.openTutorial(context, type)
