package app.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calnonia.R

/**
 * The actions of a main tab's top bar: help, notifications (with a dot while some are unread) and,
 * for a signed-in user, settings.
 */
@Composable
fun RowScope.MainTabsTopAppBarActions(
    onHelp: () -> Unit,
    helpIcon: Int,
    onNotifications: () -> Unit,
    notificationsIcon: Int,
    onSettings: () -> Unit,
    hasUnreadNotifications: Boolean,
    isLoggedIn: Boolean,
) {
    IconButton(onClick = onHelp) {
        Icon(painterResource(helpIcon), contentDescription = null)
    }
    IconButton(onClick = onNotifications) {
        BadgedBox(badge = { if (hasUnreadNotifications) Badge() }) {
            Icon(painterResource(notificationsIcon), contentDescription = null)
        }
    }
    if (isLoggedIn) {
        IconButton(onClick = onSettings) {
            Icon(Icons.Filled.Settings, contentDescription = null)
        }
    }
}

/**
 * The same actions with badge counts: help and notifications show their count while it is above
 * zero, and the flags hide settings and notifications. Callers pass these by name.
 */
@Composable
fun RowScope.MainTabsTopAppBarActions(
    helpBadgeCount: Int,
    onHelp: () -> Unit,
    notificationBadgeCount: Int,
    onNotifications: () -> Unit,
    onSettings: () -> Unit,
    isSettingsVisible: Boolean,
    isNotificationsVisible: Boolean,
) {
    IconButton(onClick = onHelp) {
        BadgedBox(badge = { if (helpBadgeCount > 0) Badge { Text(helpBadgeCount.toString()) } }) {
            Icon(painterResource(R.drawable.ic_account_info), contentDescription = null)
        }
    }
    if (isNotificationsVisible) {
        IconButton(onClick = onNotifications) {
            BadgedBox(badge = { if (notificationBadgeCount > 0) Badge { Text(notificationBadgeCount.toString()) } }) {
                Icon(painterResource(R.drawable.ic_notification), contentDescription = null)
            }
        }
    }
    if (isSettingsVisible) {
        IconButton(onClick = onSettings) {
            Icon(Icons.Filled.Settings, contentDescription = null)
        }
    }
}
