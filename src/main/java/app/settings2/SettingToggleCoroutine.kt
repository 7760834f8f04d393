/*
 * Refreshes the view model, then sends OnOddsFormat carrying the given enabled flag.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope

private fun CoroutineScope.SettingToggleCoroutine(
    viewModel:
    SettingsViewModel,
    enabled:
    Boolean
) {
    viewModel.refresh()
    viewModel.onAction(SettingsEvent.OnOddsFormat(enabled))
}
