/*
 * Builds the top bar for the spaces tab with themed colors, an 8dp shadow, a fixed icon on the
 * left, no title, and the shared tab actions fed from the parameters. The scroll behavior decides
 * when the bar switches from the container color to the scrolled container color.
 */
package app.spaces.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.topbar.MainTabsTopAppBarActions

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpacesTopAppBar(
    helpIcon: Int,
    notificationsIcon: Int,
    hasUnreadNotifications: Boolean,
    isLoggedIn: Boolean,
    scrollBehavior: TopAppBarScrollBehavior,
    onHelp: () -> Unit,
    onSettings: () -> Unit,
    onNotifications: () -> Unit
) {
    val topAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = ThemeColors.container,
        scrolledContainerColor = ThemeColors.onContainer,
        navigationIconContentColor = ThemeColors.contentColor(),
        actionIconContentColor = ThemeColors.contentColor()
    )
    // Title and icon come from one object, so the same lambda instances are passed on each
    // recomposition. The actions arguments are positional and in a different order from this
    // function's parameters, so their order must follow the MainTabsTopAppBarActions signature.
    TopAppBar(
        title = SpacesTopAppBarSingletons.emptyTitle,
        modifier = Modifier.shadow(
            elevation = 8.dp,
            ambientColor = ThemeColors.shadow,
            spotColor = ThemeColors.shadow
        ),
        navigationIcon = SpacesTopAppBarSingletons.navigationIcon,
        actions = {
            MainTabsTopAppBarActions(
                onHelp,
                helpIcon,
                onNotifications,
                notificationsIcon,
                onSettings,
                hasUnreadNotifications,
                isLoggedIn
            )
        },
        colors = topAppBarColors,
        scrollBehavior = scrollBehavior
    )
}
