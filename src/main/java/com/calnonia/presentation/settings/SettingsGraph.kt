/*
 * Hosts the settings flow in a NavHost of three string routes: the inline settings list, plus the
 * account and glossary destinations added by their builders, where back pops to the list. The list
 * route builds a SettingsHomeView whose Compose-state fields SettingsViewModel fills through its
 * view callbacks, so presenter answers recompose the stateless SettingsHome. Taps go the other
 * way, to the view model, to local navigation or to the graph's callbacks. The odds-format sheet
 * is a local flag drawn over the list, not a route.
 */
package com.calnonia.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.modal.CoreScreen
import app.settings.glossary.addGlossaryScreen
import app.settings.oddformat.SettingsOddFormatScreen
import app.settings.oddformat.TipOddsViewModel
import app.theme.Dimens
import com.calnonia.R
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User
import com.calnonia.presentation.settings.account.addAccountDestination
import com.calnonia.presentation.tipsters.new_detail.earn_followers.openGallaFen
import settings.SettingsRalrivioRows
import settings.SettingsUserCard
import snackbar.SnackbarAction

/**
 * The settings screens: the settings list, the account form and the glossary. Everything that
 * leaves these screens goes through the callbacks. With showColorOddFormat the odds-format sheet
 * opens over the list at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsGraph(
    showColorOddFormat: Boolean,
    onOpenTickets: () -> Unit,
    onOpenIntercomHome: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onOpenIntercomHelpCenter: () -> Unit,
    onOpenSupport: () -> Unit,
    onOpenMail: (String) -> Unit,
    onOpenEditBio: (String) -> Unit,
    onClose: () -> Unit,
    onLogout: () -> Unit,
    onOpenUrlExternal: (String) -> Unit,
) {
    // Remembered so the back stack survives recomposition of the graph.
    val navController = rememberNavController()
    // The navigate calls use the strings "account" and "glossary", which must match the routes
    // that addAccountDestination and addGlossaryScreen register, or navigating to them fails.
    NavHost(navController, startDestination = "settings") {
        composable(route = "settings") {
            // Seeded from showColorOddFormat only when this destination enters composition; later
            // changes to that parameter neither open nor close the sheet.
            var showOddFormat by remember { mutableStateOf(showColorOddFormat) }
            // The settings presenter loads the user and the settings, logs out and wipes the data;
            // its view answers here.
            val viewModel: SettingsViewModel = hiltViewModel()
            // Inside a NavHost destination this is the back stack entry's lifecycle, so the view
            // is tied to the settings route rather than to the activity.
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // Precondition: the graph must be hosted by SettingsScreenActivity, since any other
            // context fails this cast with a ClassCastException.
            val activity = LocalContext.current as SettingsScreenActivity
            // Remembered so the view model keeps talking to one view object across recompositions;
            // its lambdas are the ones captured on first composition. A null share channel reaches
            // openGallaFen as an empty string.
            val view = remember {
                SettingsHomeView(
                    onOpenMail = onOpenMail,
                    onLogoutComplete = onLogout,
                    onShareChannel = { activity.navigator.openGallaFen(activity.supportFragmentManager, it ?: "") },
                    onDashboard = onOpenUrlExternal,
                )
            }
            // Keyed on the view model, so it runs when the destination enters composition and not
            // on each recomposition.
            LaunchedEffect(viewModel) {
                viewModel.attachView(view, lifecycle)
                viewModel.loadScreenData()
            }
            // Until the presenter calls showUser, the card shows the cached LoggedUser. Clearing
            // view.snackbar hides the snackbar because that field is Compose state.
            SettingsHome(
                user = view.user ?: LoggedUser.loggedUser,
                snackbar = view.snackbar,
                onDismissSnackBar = { view.snackbar = null },
                onAccount = { navController.navigate("account") },
                onTickets = onOpenTickets,
                onOddFormat = { showOddFormat = true },
                onGlossary = { navController.navigate("glossary") },
                onHelpCenter = onOpenIntercomHelpCenter,
                onChat = {
                    // The click is tracked before the messenger opens.
                    viewModel.trackHelpCenterClick()
                    onOpenIntercomHome()
                },
                onSupport = onOpenSupport,
                onContact = viewModel::displayContactEmail,
                onPromote = viewModel::shareChannel,
                onDashboard = viewModel::openDashboard,
                onLogout = viewModel::logout,
                onClose = onClose,
            )
            // Here hiltViewModel is scoped to the settings back stack entry, so closing and
            // reopening the sheet reuses the same TipOddsViewModel.
            if (showOddFormat) {
                val tipOddsViewModel: TipOddsViewModel = hiltViewModel()
                SettingsOddFormatScreen(viewModel = tipOddsViewModel, onDismiss = { showOddFormat = false })
            }
        }
        // Back from the account form pops to the list, and onGoToStart shares the logout callback
        // with showLogoutComplete.
        addAccountDestination(
            onNavigateToEditBio = onOpenEditBio,
            onNavigateToBack = { navController.popBackStack() },
            onGoToStart = onLogout,
        )
        addGlossaryScreen { navController.popBackStack() }
    }
}

/** What the settings presenter shows: the user, an error, the contact e-mail, the end of the logout. */
private class SettingsHomeView(
    private val onOpenMail: (String) -> Unit,
    private val onLogoutComplete: () -> Unit,
    private val onShareChannel: (String?) -> Unit,
    private val onDashboard: (String) -> Unit,
) : SettingsViewModel.SettingsView {
    /**
     * Both fields are Compose state, so a presenter call that sets them recomposes SettingsHome.
     */
    var user by mutableStateOf<User?>(null)
    var snackbar by mutableStateOf<SnackbarAction?>(null)

    /**
     * The screen ignores every callback answered with Unit; of the user callbacks, only showUser
     * reaches the card.
     */
    override fun showUserInfo(user: User) = Unit
    override fun showContent() = Unit
    override fun showError(throwable: Throwable) {
        // A Throwable that is not an Exception, such as an Error, is wrapped, so SnackbarAction
        // always gets an Exception.
        snackbar = SnackbarAction(throwable as? Exception ?: Exception(throwable), true)
    }
    override fun showLogoutComplete() = onLogoutComplete()
    override fun showLoading() = Unit
    override fun hideLoading() = Unit
    override fun showUser(user: User) {
        this.user = user
    }
    override fun showContactEmail(contactEmail: String) = onOpenMail(contactEmail)
    override fun showCouponCount(size: Int) = Unit
    override fun showDashboard(url: String) = onDashboard(url)
    override fun showShareChannel(shareChannel: String?) = onShareChannel(shareChannel)
    override fun setUserFlag(ralrivio: Boolean) = Unit
    override fun setPremiumState(isPremium: Boolean) = Unit
}

/**
 * Stateless: it draws what it is given and reports each tap through its callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsHome(
    user: User?,
    snackbar: SnackbarAction?,
    onDismissSnackBar: () -> Unit,
    onAccount: () -> Unit,
    onTickets: () -> Unit,
    onOddFormat: () -> Unit,
    onGlossary: () -> Unit,
    onHelpCenter: () -> Unit,
    onChat: () -> Unit,
    onSupport: () -> Unit,
    onContact: () -> Unit,
    onPromote: () -> Unit,
    onDashboard: () -> Unit,
    onLogout: () -> Unit,
    onClose: () -> Unit,
) {
    // CoreScreen's onNavigateToBack and the close icon both end in onClose.
    CoreScreen(
        snackbarAction = snackbar,
        onDismissSnackBar = onDismissSnackBar,
        onNavigateToBack = onClose,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.title_settings)) },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(Dimens.paddingLarge)
                .verticalScroll(rememberScrollState())
        ) {
            SettingsUserCard(
                name = user?.username,
                subtitle = user?.email,
                avatarUrl = user?.avatarUrl,
                onClick = onAccount,
            )
            // Only a ralrivio has a channel to promote and a dashboard.
            if (user?.ralrivio == true) {
                // For example, a ralrivio with no valid share url but a valid premium url still
                // gets the promote row, while a user whose ralrivio flag is false or null gets
                // neither row.
                SettingsRalrivioRows(
                    showDashboard = user.validDashboardUrl(),
                    showPromote = user.validShareUrl() || user.validPremiumUrl(),
                    onPromoteClick = onPromote,
                    onDashboardClick = onDashboard,
                )
            }
            // The rows keep this fixed order with logout last, and each one only calls its
            // callback.
            SettingsRow(stringResource(R.string.purchase_universal_coupons_heading), onTickets)
            SettingsRow(stringResource(R.string.settings_odd_format), onOddFormat)
            SettingsRow(stringResource(R.string.glossary), onGlossary)
            SettingsRow(stringResource(R.string.title_help_center), onHelpCenter)
            SettingsRow(stringResource(R.string.label_help_button), onChat)
            SettingsRow(stringResource(R.string.terms_and_privacy), onSupport)
            SettingsRow(stringResource(R.string.contact_support), onContact)
            SettingsRow(stringResource(R.string.title_logout), onLogout)
        }
    }
}

/**
 * The whole width is clickable, including the vertical padding, because clickable comes before
 * padding; a divider follows every row, the last one too.
 */
@Composable
private fun SettingsRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp)
    )
    HorizontalDivider()
}
