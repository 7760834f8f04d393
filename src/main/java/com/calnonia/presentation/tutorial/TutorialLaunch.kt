package com.calnonia.presentation.tutorial

import android.content.Context
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator

/** openTutorial with the navigator as first argument, under the name the tips tab calls. */
fun launchTutorial(navigator: AppNavigator, context: Context, type: TutorialModelType) =
    navigator.openTutorial(context, type)
