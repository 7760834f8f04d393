/*
 * Builds the main Material3 top app bar with a shared title lambda, and the app's colours for the
 * normal and scrolled containers. All actions are delegated to MainTabsTopAppBarActions. The badge
 * counts, visibility flags and the help, settings and notifications callbacks are forwarded to it
 * unchanged.
 */
package nordevel.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import app.theme.ColorTokenDefaults
import app.topbar.MainTabsTopAppBarActions

/**
 * The opt-in is required because Material3's TopAppBar and TopAppBarScrollBehavior are marked
 * experimental. Since this function shares that name, the call in its body resolves to Material3's
 * version, the only one whose parameters match.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    helpBadgeCount: Int,
    notificationBadgeCount: Int,
    isSettingsVisible: Boolean,
    isNotificationsVisible: Boolean,
    scrollBehavior: TopAppBarScrollBehavior,
    onHelp: () -> Unit,
    onSettings: () -> Unit,
    onNotifications: () -> Unit
) {
    // scrollBehavior is not passed on to the app bar.
    TopAppBar(
        title = TopAppBarLambdas.titleLambda,
        actions = {
            MainTabsTopAppBarActions(
                onHelp = onHelp,
                helpBadgeCount = helpBadgeCount,
                onNotifications = onNotifications,
                notificationBadgeCount = notificationBadgeCount,
                onSettings = onSettings,
                isSettingsVisible = isSettingsVisible,
                isNotificationsVisible = isNotificationsVisible
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = ColorTokenDefaults.topBarContainer(),
            scrolledContainerColor = ColorTokenDefaults.topBarScrolledContainer()
        )
    )
}
