/*
 * User actions the settings ViewModel handles. The four switch events carry the new checked value,
 * and the three objects dismiss the snackbar, open the app settings or go back.
 */
package app.settings

sealed class SettingsEvent {
    data class OnDiscover(val checked: Boolean) : SettingsEvent()

    data class OnFollow(val checked: Boolean) : SettingsEvent()

    data class OnWelsaVio(val checked: Boolean) : SettingsEvent()

    data class OnPurchases(val checked: Boolean) : SettingsEvent()
    data object OnDismissSnackBar : SettingsEvent()
    data object OnAppSettings : SettingsEvent()
    data object OnBack : SettingsEvent()
}
