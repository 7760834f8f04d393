/*
 * Builds a navigation host that starts at the settings graph and adds account and glossary
 * destinations, routing most callbacks straight to the settings graph. Navigation to account and
 * glossary happens here through the shared controller, and both destinations leave by popping the
 * back stack.
 */
package com.calnonia.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.calnonia.presentation.settings.account.addAccountDestination
import app.settings.glossary.addGlossaryScreen
import settingsgraph.addSettingsGraph

@Composable
fun SettingsGraphNavigation(
    modifier: Modifier = Modifier,
    showNavigation: Boolean = false,
    navController: NavHostController = rememberNavController(),
    startDestination: String = "settings",
    onBack: () -> Unit = {},
    onAction: () -> Unit = {},
    onSelection: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    onReset: () -> Unit = {},
    onAccountSelected: (String) -> Unit = {},
    onGlossarySelected: (String) -> Unit = {},
    onAccountClick: () -> Unit = {},
    onGlossaryClick: () -> Unit = {},
    onSearchChange: (String) -> Unit = {}
) {
    NavHost(navController, startDestination, modifier) {
        // Arguments are positional and many share the type () -> Unit, so reordering them still
        // compiles but wires callbacks to the wrong actions.
        addSettingsGraph(
            showNavigation,
            onBack,
            onAction,
            onSelection,
            onDismiss,
            onReset,
            onAccountSelected,
            onAccountClick,
            onGlossaryClick,
            { navController.navigate("account") },
            onSearchChange,
            { navController.navigate("glossary") }
        )
        addAccountDestination(
            onGlossarySelected,
            { navController.popBackStack() },
            onGlossaryClick
        )
        addGlossaryScreen { navController.popBackStack() }
    }
}
