/*
 * Each click of the icon button sends SettingsEvent.OnBack to the callback given at construction,
 * and the icon comes from SettingsLambdas.backIconLambda.
 */
package app.settings2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class NavigateBackButtonContent(private val onNavigate: (SettingsEvent) -> Unit) {
    private fun onNavigateBack(navigate: (SettingsEvent) -> Unit) {
        navigate(SettingsEvent.OnBack)
    }

    @Composable
    fun renderButton() {
        IconButton(
            onClick = { onNavigateBack(onNavigate) },
            content = SettingsLambdas.backIconLambda
        )
    }
}
