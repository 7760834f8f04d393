/*
 * Builds the settings screen with Jetpack Compose. SettingsScreen reads state from
 * SettingsViewModel and shows up to three modal bottom sheets and a logout dialog, each gated by a
 * view-model flag. It also forwards one-shot effects from viewModel.effect to navigation callbacks
 * through handleSettingsEffect. SettingsScreenContent is a stateless layout that turns every tap
 * into a SettingsEvent passed to onAction, which SettingsScreen wires to viewModel.handleEvents.
 * Sheet save and dismiss callbacks go through private helpers that may reset a sheet view model's
 * loading state before sending the matching event.
 */
package app.settings2

import app.settings.NotificationSettingsViewModel
import app.settings.oddformat.SettingsOddFormatScreen
import app.settings.oddformat.TipOddsViewModel
import app.settings.SettingsNotificationsScreen
import app.gallafen.gallaFenScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import android.widget.Toast
import com.calnonia.R
import com.calnonia.model.user.User
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.theme.Dimens
import app.theme.DarkColors
import app.theme.LightColors
import app.theme.ThemeColors
import settings.SettingsUserCard
import settings.SettingsLogoutRow
import settings.SettingsRalrivioRows
import app.settings.components.SettingsFooterLinks
import app.ui.dialog.ConfirmationDialog
import app.ui.scaffold.AppScaffold
import snackbar.SnackbarAction
import app.ui.state.rememberLoading
import app.settings2.SettingsEvent
import app.settings2.SettingsViewModel

/**
 * Clears the odds-format view model's loading state, then forwards the chosen format to the
 * settings view model as OnOddsFormat; the two calls update separate view models in that order.
 */
private fun applyOddsFormat(
    viewModel: TipOddsViewModel,
    settingsViewModel: SettingsViewModel,
    format: Boolean,
) {
    viewModel.setLoadingState(false)
    settingsViewModel.handleEvents(SettingsEvent.OnOddsFormat(format))
}

/**
 * Same pattern as applyOddsFormat for the notifications sheet: saveAndSetLoading(false) runs on
 * the notifications view model before OnNotifications carries the new value to the settings view
 * model.
 */
private fun applyNotificationSetting(
    notificationsViewModel: NotificationSettingsViewModel,
    settingsViewModel: SettingsViewModel,
    enabled: Boolean,
) {
    notificationsViewModel.saveAndSetLoading(false)
    settingsViewModel.handleEvents(SettingsEvent.OnNotifications(enabled))
}

/**
 * Turns the share sheet's dismiss callback into a single OnPromoteCopyClick event for the settings
 * view model.
 */
private fun dismissGallaFen(
    settingsViewModel: SettingsViewModel,
    enabled: Boolean,
) {
    settingsViewModel.handleEvents(SettingsEvent.OnPromoteCopyClick)
}

/**
 * Renders only from its parameters and holds no state of its own apart from remembered scroll
 * state. loading defaults to rememberLoading() when the caller passes nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreenContent(
    user: User?,
    versionCode: Int,
    chatEnabled: Boolean,
    dashboardVisible: Boolean,
    shareVisible: Boolean,
    completeVersion: String,
    loading: Boolean = rememberLoading(),
    snackbar: SnackbarAction? = null,
    onAction: (SettingsEvent) -> Unit
) {
    // The pinned behavior keeps the bar in place. Its state is remembered across recompositions,
    // and the nestedScroll modifier on the scaffold feeds the column's scrolling into it, so the
    // bar switches to scrolledContainerColor once content is scrolled.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Read here because the Toast click lambda below is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current

    AppScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        loading = loading,
        snackbar = snackbar,
        onSnackbarAction = { onAction(SettingsEvent.OnSnackbarAction) },
        onSnackbarDismiss = { onAction(SettingsEvent.OnSnackbarDismiss) },
        topBar = {
            TopAppBar(
                title = { SettingsTitle() },
                modifier = Modifier.shadow(
                    elevation = 8.dp,
                    ambientColor = ThemeColors.shadow,
                    spotColor = ThemeColors.shadow,
                ),
                navigationIcon = { SettingsNavigationIcon(onAction = onAction) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = LightColors.background,
                    scrolledContainerColor = DarkColors.cardBackground,
                ),
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        // Layout direction is fixed to LTR when resolving the scaffold insets
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = padding.calculateStartPadding(LayoutDirection.Ltr) + Dimens.horizontalPadding,
                    top = padding.calculateTopPadding(),
                    end = padding.calculateEndPadding(LayoutDirection.Ltr) + Dimens.horizontalPadding,
                    bottom = padding.calculateBottomPadding() + Dimens.spacing,
                )
                .verticalScroll(rememberScrollState())
        ) {
            // Top padding adds no extra spacing to the scaffold inset, so this spacer provides the
            // gap below the top bar. Because padding comes before verticalScroll in the modifier
            // chain, the insets stay outside the scrolling area.
            Spacer(Modifier.size(Dimens.spacing))

            // With a null user all three fields are null, and the card is still drawn; tapping it
            // sends OnAccount.
            SettingsUserCard(
                user?.username, user?.email, user?.avatarUrl) {
                onAction(SettingsEvent.OnAccount)
            }

            Spacer(Modifier.size(Dimens.spacing))

            // Receives versionCode for display, and its click sends SettingsEvent.OnTwitch.
            SettingsLogoutRow(versionCode) {
                onAction(SettingsEvent.OnTwitch)
            }

            // The spacer sits inside the condition so no extra gap is left when both ralrivio rows
            // are hidden.
            if (chatEnabled || dashboardVisible) {
                Spacer(Modifier.size(Dimens.spacing))

                SettingsRalrivioRows(
                    chatEnabled = chatEnabled,
                    dashboardEnabled = dashboardVisible,
                    onCouponClick = {
                        onAction(SettingsEvent.OnCoupons)
                    },
                    onDashboardClick = {
                        onAction(SettingsEvent.OnDashboard)
                    },
                )
            }

            Spacer(Modifier.size(Dimens.spacing))

            // Preferences card; shareVisible is passed through unchanged to decide what the items
            // show.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.cornerRadius),
                colors = CardDefaults.cardColors(containerColor = DarkColors.cardBackground),
            ) {
                SettingsPreferencesItems(shareVisible = shareVisible, onAction = onAction)
            }

            Spacer(Modifier.size(Dimens.spacing))

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(Dimens.cornerRadius),
                colors = CardDefaults.cardColors(containerColor = DarkColors.cardBackground),
            ) {
                SettingsAboutItems(onAction = onAction)
            }

            // This gap before the footer uses Dimens.horizontalPadding rather than Dimens.spacing.
            Spacer(Modifier.size(Dimens.horizontalPadding))

            // The five lambdas are positional, so their order must match SettingsFooterLinks'
            // parameters: FAQ, terms, privacy, contact, rate app.
            SettingsFooterLinks(
                { onAction(SettingsEvent.OnFaqClick) },
                { onAction(SettingsEvent.OnTermsClick) },
                { onAction(SettingsEvent.OnPrivacyClick) },
                { onAction(SettingsEvent.OnContactClick) },
                { onAction(SettingsEvent.OnRateAppClick) },
            )

            // Tapping the version text shows a long Toast with a fixed string and sends no
            // SettingsEvent.
            Text(
                text = completeVersion,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp)
                    .clickable {
                        Toast.makeText(
                            context, "😼 \uD83E\uDD19 \uD83D\uDCAA", Toast.LENGTH_LONG
                        ).show()
                    },
                style = TextStyle(
                    color = Color(0xFF525252),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )
        }
    }
}

/**
 * Draws a fixed drawable sized by Dimens.iconPadding and tinted with DarkColors.swatch35, and
 * takes no parameters.
 */
@Composable
fun SettingsEndIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_do_not_disturb),
        contentDescription = "image description",
        modifier = Modifier
            .size(Dimens.iconPadding),
        tint = DarkColors.swatch35,
    )
}

/**
 * Stateful entry point that connects the view models to SettingsScreenContent and the sheets.
 * Every navigation callback defaults to a no-op, so the screen can be composed without a host.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    oddsFormatViewModel: TipOddsViewModel,
    notificationsViewModel: NotificationSettingsViewModel,
    refresh: Boolean = false,
    onNavigateToAccount: () -> Unit = {},
    onNavigateToCoupons: () -> Unit = {},
    onNavigateToDashboard: () -> Unit = {},
    onOpenUrl: (String) -> Unit = {},
    onNavigateToTwitch: () -> Unit = {},
    onNavigateToHelp: () -> Unit = {},
    onNavigateToLogin: () -> Unit = {},
    onShareText: (String) -> Unit = {},
    onSendEmail: (String) -> Unit = {},
    onNavigateToOnboarding: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // Each sheet gets its own state. With skipPartiallyExpanded, show() opens the sheet fully
    // expanded instead of stopping half way.
    val oddsFormatSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val notificationsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val gallaFenSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // show() and hide() are suspend functions, so they run in this composition-bound scope.
    val scope = rememberCoroutineScope()

    // The key is constant, so load runs once when the screen enters composition. A later change to
    // refresh does not re-run it.
    LaunchedEffect("load") {
        launch { viewModel.load(refresh) }
    }

    // The sheet and its LaunchedEffect exist only while the flag is true. When it turns false the
    // effect leaves composition, so a later true runs show() again.
    if (viewModel.loading) {
        LaunchedEffect("sheetOddsFormat") {
            scope.launch { oddsFormatSheetState.show() }
        }
        SettingsOddFormatScreen(
            viewModel = oddsFormatViewModel,
            sheetState = oddsFormatSheetState,
            onSaveClick = { format ->
                applyOddsFormat(
                    viewModel = oddsFormatViewModel,
                    settingsViewModel = viewModel,
                    format = format,
                )
            },
        )
    }
    // Same gating as the odds sheet, but driven by toggleEnabled.
    if (viewModel.toggleEnabled) {
        LaunchedEffect("sheetNotifications") {
            scope.launch { notificationsSheetState.show() }
        }
        SettingsNotificationsScreen(
            viewModel = notificationsViewModel,
            sheetState = notificationsSheetState,
            onSaveClick = { enabled ->
                applyNotificationSetting(
                    notificationsViewModel = notificationsViewModel,
                    settingsViewModel = viewModel,
                    enabled = enabled,
                )
            },
        )
    }
    // The two branches occupy different composition positions, so each flip restarts the effect
    // for the new branch. For example, true to false runs hide() once, and false to true runs
    // show() once.
    if (viewModel.shareSheetVisible) {
        LaunchedEffect("sheetGallaFen") {
            scope.launch { gallaFenSheetState.show() }
        }
        gallaFenScreen(
            shareUrl = viewModel.shareUrl,
            sheetState = gallaFenSheetState,
            onDismiss = { enabled ->
                dismissGallaFen(
                    settingsViewModel = viewModel,
                    enabled = enabled,
                )
            },
        )
    } else {
        LaunchedEffect("sheetGallaFen") {
            scope.launch { gallaFenSheetState.hide() }
        }
    }

    // Collection lives as long as this effect because launchIn(this) uses the effect's scope, so
    // it is cancelled when the screen leaves composition. The callbacks are positional and must
    // stay in handleSettingsEffect's parameter order.
    LaunchedEffect("side-effects_key") {
        viewModel.effect.onEach { effect ->
            handleSettingsEffect(
                effect,
                onNavigateToDashboard,
                onOpenUrl,
                onNavigateBack,
                onShareText,
                onNavigateToAccount,
                onNavigateToOnboarding,
                onNavigateToCoupons,
                onNavigateToTwitch,
                onNavigateToHelp,
                onNavigateToLogin,
                onSendEmail,
            )
        }.launchIn(this)
    }

    // Confirming calls onCloseSession and dismissing calls onLogoutCancel. The dialog stays
    // composed for as long as showLogoutDialog is true.
    if (viewModel.showLogoutDialog) {
        ConfirmationDialog(
            R.string.logout_dialog_title,
            R.string.logout_dialog_message,
            onConfirm = viewModel::onCloseSession,
            onDismiss = viewModel::onLogoutCancel,
        )
    }

    val currentUserState = viewModel.user

    // shareVisible is true when system notifications are disabled for the app and is read again on
    // each recomposition. The settings view model's snackbar takes precedence: if it holds one,
    // the notifications snackbar is ignored, and the notifications one is used only when the other
    // is null.
    SettingsScreenContent(
        user = currentUserState,
        versionCode = viewModel.versionCode,
        chatEnabled = viewModel.chatEnabled,
        dashboardVisible = viewModel.dashboardVisible,
        shareVisible = !NotificationManagerCompat.from(LocalContext.current).areNotificationsEnabled(),
        completeVersion = viewModel.appVersion,
        snackbar = viewModel.snackbar ?: notificationsViewModel.snackbarAction,
        onAction = viewModel::handleEvents
    )
}
