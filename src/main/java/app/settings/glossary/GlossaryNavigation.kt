/*
 * Registers the glossary screen on a navigation graph under the route "glossary". Every transition
 * is a 500 ms horizontal slide, and back handling is left to the caller through onNavigateToBack.
 */
package app.settings.glossary

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.animation.core.tween

/**
 * The callback is captured by the content lambda and handed to GlossaryScreen unchanged.
 */
fun NavGraphBuilder.addGlossaryScreen(
    onNavigateToBack: () -> Unit
) {
    // Enter and pop-enter use the absolute Left and Right directions, while exit and pop-exit use
    // Start and End, which flip in right-to-left layouts.
    composable(
        // receiver: this
        route = "glossary",
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                tween(500)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(500)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                tween(500)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(500)
            )
        },
        content = {
            GlossaryScreen(
                onNavigateToBack = onNavigateToBack,
            )
        }
    )
}
