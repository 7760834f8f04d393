/*
 * One-shot navigation effects the ViewModel emits: open the app settings, or go back.
 */
package app.settings

import app.analytics.BaseEffect

sealed class SettingsEffect : BaseEffect {
    sealed class Navigation : SettingsEffect() {
        data object ToAppSettings : Navigation()
        data object ToBack : Navigation()

    }
}
