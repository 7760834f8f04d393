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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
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
import settings.SettingsRalrivioRows
import settings.SettingsUserCard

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
    val navController = rememberNavController()
    NavHost(navController, startDestination = "settings") {
        composable(route = "settings") {
            var showOddFormat by remember { mutableStateOf(showColorOddFormat) }
            val contactEmail = stringResource(R.string.refunds_mail)
            SettingsHome(
                user = LoggedUser.loggedUser,
                onAccount = { navController.navigate("account") },
                onTickets = onOpenTickets,
                onOddFormat = { showOddFormat = true },
                onGlossary = { navController.navigate("glossary") },
                onHelpCenter = onOpenIntercomHelpCenter,
                onChat = onOpenIntercomHome,
                onSupport = onOpenSupport,
                onContact = { onOpenMail(contactEmail) },
                onPromote = onOpenUrl,
                onDashboard = onOpenUrlExternal,
                onLogout = onLogout,
                onClose = onClose,
            )
            if (showOddFormat) {
                val tipOddsViewModel: TipOddsViewModel = hiltViewModel()
                SettingsOddFormatScreen(viewModel = tipOddsViewModel, onDismiss = { showOddFormat = false })
            }
        }
        addAccountDestination(
            onNavigateToEditBio = onOpenEditBio,
            onNavigateToBack = { navController.popBackStack() },
            onGoToStart = onLogout,
        )
        addGlossaryScreen { navController.popBackStack() }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsHome(
    user: User?,
    onAccount: () -> Unit,
    onTickets: () -> Unit,
    onOddFormat: () -> Unit,
    onGlossary: () -> Unit,
    onHelpCenter: () -> Unit,
    onChat: () -> Unit,
    onSupport: () -> Unit,
    onContact: () -> Unit,
    onPromote: (String) -> Unit,
    onDashboard: (String) -> Unit,
    onLogout: () -> Unit,
    onClose: () -> Unit,
) {
    CoreScreen(
        onDismissSnackBar = {},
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
                SettingsRalrivioRows(
                    showDashboard = user.validDashboardUrl(),
                    showPromote = user.validShareUrl() || user.validPremiumUrl(),
                    onPromoteClick = { onPromote(user.appShareUrl ?: user.premiumShareUrl.orEmpty()) },
                    onDashboardClick = { onDashboard(user.ralrivioLinks?.dashboardUrl.orEmpty()) },
                )
            }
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
