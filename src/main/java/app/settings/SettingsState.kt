/*
 * Single screen state, `Initial`, which the ViewModel's `createInitialState` returns.
 */
package app.settings

import app.analytics.NavState

sealed class SettingsState : NavState {
    data object Initial : SettingsState()
}
