/*
 * Shows a modal bottom sheet of notification toggles backed by a NotificationSettingsViewModel.
 * SettingsNotificationsScreen loads the view model once, collects its effects to open the system
 * app-details page, and passes the view model's state into SettingsNotificationsScreenContent.
 * That function checks whether the system allows this app's notifications and wraps
 * SettingsNotificationsModalContent in customModalSheet. Toggle changes and the alert tap go back
 * as SettingsEvent values through onAction to viewModel.handleEvents, and userProperty decides
 * which toggles are shown.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.settings

import com.calnonia.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import app.modal.customModalSheet
import app.settings.notifications.SettingsNotification
import app.settings.notifications.SettingsNotificationsDisabledAlert
import app.theme.Dimens
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState

@Composable
fun SettingsNotificationsScreen(
    viewModel: NotificationSettingsViewModel,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onDismiss: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current

    // The constant key keeps this from restarting on recomposition, and the launched child
    // coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "load") {
        launch {
            viewModel.load()
        }
    }

    // This check runs during composition itself, so onDismiss(false) is called on every
    // composition while shouldDismiss() returns true.
    if (viewModel.shouldDismiss()) {
        onDismiss(false)
    }

    /** Handle side effects */
    LaunchedEffect(key1 = "side-effects_key") {
        // Collection is tied to the LaunchedEffect scope and stops when the screen leaves
        // composition; ToBack is deliberately ignored here.
        viewModel.effects.onEach { effect ->
            when (effect) {
                SettingsEffect.Navigation.ToAppSettings -> context.openAppSettings()
                SettingsEffect.Navigation.ToBack -> Unit
            }
        }.launchIn(this)
    }

    SettingsNotificationsScreenContent(
        userFlag = viewModel.userFlag,
        userProperty = viewModel.userProperty,
        notifyFollowed = viewModel.notifyTipstersFollowed,
        notifyDiscovery = viewModel.notifyDiscoveryFlag,
        notifyWelsaVio = viewModel.notifyWelsaVioFlag,
        notifyPurchases = viewModel.notifyPurchasesFlag,
        onAction = viewModel::handleEvents,
        sheetState = sheetState,
        onDismiss = onDismiss,
    )
}

@Composable
fun SettingsNotificationsScreenContent(
    userFlag: Boolean,
    userProperty: Boolean?,
    notifyFollowed: Boolean,
    notifyDiscovery: Boolean,
    notifyWelsaVio: Boolean,
    notifyPurchases: Boolean,
    onAction: (SettingsEvent) -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onDismiss: (Boolean) -> Unit = {},
) {
    val context = LocalContext.current
    // Read on each composition of this function, so a change made in system settings shows only
    // after the next recomposition.
    val notificationsDisabled = with(context) {
        !NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    // Dismissing the sheet itself always reports false to the caller.
    customModalSheet(
        sheetState = sheetState,
        onDismiss = { onDismiss(false) },
        content = {
            SettingsNotificationsModalContent(
                userFlag = userFlag,
                userProperty = userProperty,
                notifyFollowed = notifyFollowed,
                notifyDiscovery = notifyDiscovery,
                notifyWelsaVio = notifyWelsaVio,
                notifyPurchases = notifyPurchases,
                notificationsDisabled = notificationsDisabled,
                onAction = onAction,
            )
        },
    )
}

@Composable
fun SettingsNotificationsModalContent(
    userFlag: Boolean,
    userProperty: Boolean?,
    notifyFollowed: Boolean,
    notifyDiscovery: Boolean,
    notifyWelsaVio: Boolean,
    notifyPurchases: Boolean,
    notificationsDisabled: Boolean = false,
    onAction: (SettingsEvent) -> Unit,
) {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        // The alert needs both userFlag true and notifications blocked by the system; tapping it
        // sends OnAppSettings through onAction.
        if (userFlag && notificationsDisabled) {
            SettingsNotificationsDisabledAlert(onClick = { onAction(SettingsEvent.OnAppSettings) })
            Spacer(modifier = Modifier.height(24.dp))
        }

        // userProperty acts as three states: null shows none of these toggles, false shows these
        // three, and true shows these three plus the purchases toggle below.
        if (userProperty != null) {
            SettingsNotification(
                checked = notifyFollowed,
                title = R.string.settings_notifications_followed_title,
                description = R.string.settings_notifications_followed_text,
                onCheckedChange = { onAction(SettingsEvent.OnFollow(it)) },
            )
            Spacer(modifier = Modifier.height(Dimens.gapLarge))
            SettingsNotification(
                checked = notifyDiscovery,
                title = R.string.settings_notifications_discovery_title,
                description = R.string.settings_notifications_discovery_text,
                onCheckedChange = { onAction(SettingsEvent.OnDiscover(it)) },
            )
            Spacer(modifier = Modifier.height(Dimens.gapLarge))
            SettingsNotification(
                checked = notifyWelsaVio,
                title = R.string.settings_notifications_tip_of_the_day_title,
                description = R.string.settings_notifications_tip_of_the_day_text,
                onCheckedChange = { onAction(SettingsEvent.OnWelsaVio(it)) },
            )
        }

        // Only an explicit true passes this check; the leading spacer separates this toggle from
        // the third one above.
        if (userProperty == true) {
            Spacer(modifier = Modifier.height(Dimens.gapLarge))
            SettingsNotification(
                checked = notifyPurchases,
                title = R.string.settings_notifications_recent_purchases_title,
                description = R.string.settings_notifications_recent_purchases_text,
                onCheckedChange = { onAction(SettingsEvent.OnPurchases(it)) },
            )
        }
        // Trailing gap under the last visible item, added even when userProperty is null and no
        // toggles are shown.
        Spacer(modifier = Modifier.height(Dimens.gapMedium))
    }
}

/**
 * Builds an intent for this app's own details page in system settings, identified by a "package"
 * URI carrying packageName, and starts it with the receiver Context.
 */
fun Context.openAppSettings() {
    Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null)
    ).also(::startActivity)
}
