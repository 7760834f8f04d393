package app.modal

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import snackbar.SnackbarAction

/**
 * [CoreScreen] under the parameter names the glossary screen passes: the snackbar event and its
 * consume callback, the navigation-icon click as back navigation, and content that is laid out
 * inside the scaffold's padding. The top bar colours itself, so topBarBackgroundColor is not
 * used by the scaffold.
 */
@Composable
fun CoreScreen(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    topBarBackgroundColor: Color = Color.Transparent,
    snackbarEvent: SnackbarAction? = null,
    onActionConsumed: () -> Unit = {},
    onNavigationIconClick: () -> Unit = {},
    topBar: @Composable () -> Unit = {},
    contentToRender: @Composable () -> Unit,
) {
    CoreScreen(
        isDarkTheme = isDarkTheme,
        snackbarAction = snackbarEvent,
        onDismissSnackBar = onActionConsumed,
        onNavigateToBack = onNavigationIconClick,
        topBar = topBar,
        content = { padding -> Box(modifier = Modifier.padding(padding)) { contentToRender() } },
    )
}

/**
 * [CoreScreen] under the parameter names the in-app screen passes: its own background colour,
 * the snackbar action and its dismiss callback, and back. The home-screen flag does not change
 * the scaffold.
 */
@Composable
fun CoreScreen(
    backgroundColor: Color,
    isHomeScreen: Boolean = false,
    screenAction: SnackbarAction? = null,
    onScreenActionDismissed: () -> Unit = {},
    onBack: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    CoreScreen(
        mainColor = backgroundColor,
        isOverride = true,
        snackbarAction = screenAction,
        onDismissSnackBar = onScreenActionDismissed,
        onNavigateToBack = onBack,
        content = content,
    )
}

/**
 * [CoreScreen] under the parameter names the account screen passes: the notification snackbar
 * and its action callback, and the system back.
 */
@Composable
fun CoreScreen(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    notification: SnackbarAction? = null,
    onNotificationAction: () -> Unit = {},
    onBackPressed: () -> Unit,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    CoreScreen(
        isDarkTheme = isDarkTheme,
        snackbarAction = notification,
        onDismissSnackBar = onNotificationAction,
        onNavigateToBack = onBackPressed,
        topBar = topBar,
        content = content,
    )
}
