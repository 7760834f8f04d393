/*
 * Registers the "account" screen in a Compose navigation graph and connects its callbacks to
 * navigation lambdas supplied by the caller. The four private extension functions provide the
 * slide animations: a forward navigation slides content leftward, and a pop slides it rightward,
 * each over 300 ms.
 */
package com.calnonia.presentation.settings.account

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import settings.account.compose.AccountScreen
import presentation.user_profile.UserProfileViewModel

fun NavGraphBuilder.addAccountDestination(
    onNavigateToEditBio: (String) -> Unit,
    onNavigateToBack: () -> Unit,
    onGoToStart: () -> Unit
) {
    // Each transition lambda runs with AnimatedContentTransitionScope as its receiver, which is
    // why the helpers below are declared as extensions on that scope.
    composable(
        route = "account",
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { popEnterTransition() },
        popExitTransition = { popExitTransition() }
    ) {
        // Because hiltViewModel is called inside the destination, the UserProfileViewModel is
        // scoped to this back stack entry. It survives recomposition and is cleared when the entry
        // is popped.
        val viewModel: UserProfileViewModel = hiltViewModel()

        // The avatar long-click goes to onGoToStart, not to any profile action.
        AccountScreen(
            viewModel = viewModel,
            onEditBio = onNavigateToEditBio,
            onBack = onNavigateToBack,
            onAvatarLongClick = onGoToStart
        )
    }
}

/**
 * Forward enter and exit both use SlideDirection.Left, so the incoming and outgoing screens move
 * together.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
    return slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(300)
    )
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition {
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(300)
    )
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition {
    return slideIntoContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(300)
    )
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition {
    return slideOutOfContainer(
        AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(300)
    )
}
