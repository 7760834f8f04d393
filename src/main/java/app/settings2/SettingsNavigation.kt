/*
 * Registers the settings destination in a Compose navigation graph and passes the caller's
 * navigation callbacks and chatEnabled flag unchanged into SettingsScreen. The function performs
 * no navigation itself and only adds the graph entry. It is an extension on NavGraphBuilder, so it
 * is called while a NavHost graph is being built.
 */
package app.settings2

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.settings.NotificationSettingsViewModel
import app.settings.oddformat.TipOddsViewModel

fun NavGraphBuilder.settingsNavigation(
    chatEnabled: Boolean,
    onGoToCoupons: () -> Unit,
    onSupportClick: () -> Unit,
    onDashboardClick: (url: String) -> Unit,
    onNavigateToFaq: () -> Unit,
    onNavigateToLegal: () -> Unit,
    onContactByEmail: (url: String) -> Unit,
    onNavigateToBack: () -> Unit,
    onGoToStart: () -> Unit,
    onGoToAccount: () -> Unit,
    onToSocialUrl: (url: String) -> Unit,
    onNavigateToGlossary: () -> Unit
) {
    // The destination matches only the literal route string settings, so navigation calls must use
    // exactly that route.
    composable(route = "settings") {
        // hiltViewModel scopes each of the three view models to this back-stack entry, so they
        // survive recomposition and are cleared when the entry is popped.
        val viewModel: SettingsViewModel = hiltViewModel()
        val tipOddsViewModel: TipOddsViewModel = hiltViewModel()
        val notificationSettingsViewModel: NotificationSettingsViewModel = hiltViewModel()
        SettingsScreen(
            viewModel = viewModel,
            tipOddsViewModel = tipOddsViewModel,
            notificationSettingsViewModel = notificationSettingsViewModel,
            chatEnabled = chatEnabled,
            onGoToAccount = onGoToAccount,
            onGoToCoupons = onGoToCoupons,
            onSupportClick = onSupportClick,
            onDashboardClick = onDashboardClick,
            onNavigateToGlossary = onNavigateToGlossary,
            onNavigateToFaq = onNavigateToFaq,
            onNavigateToLegal = onNavigateToLegal,
            onContactByEmail = onContactByEmail,
            onToSocialUrl = onToSocialUrl,
            onNavigateToBack = onNavigateToBack,
            onGoToStart = onGoToStart
        )
    }
}
