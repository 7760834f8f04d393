/*
 * Settings screen state, exposed as NavState, with only the Initial value.
 */
package app.settings2

import app.analytics.NavState

sealed class SettingsState : NavState {
    data object Initial : SettingsState()
}
