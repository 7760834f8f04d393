/*
 * Defines the closed set of user actions the settings screen can raise, as a sealed class so a
 * when over them can be exhaustive. Most cases are singleton objects with no data.
 */
package app.settings2

internal sealed class SettingsEvent {
    data object OnBack : SettingsEvent()
    data object OnAccount : SettingsEvent()
    data object OnCoupons : SettingsEvent()
    data object OnPromote : SettingsEvent()
    data object OnPromoteCopyClick : SettingsEvent()
    data object OnDashboard : SettingsEvent()
    data object OnHelpCenter : SettingsEvent()
    data object OnHelpFaq : SettingsEvent()
    data object OnLegal : SettingsEvent()
    data object OnGlossary : SettingsEvent()
    /**
     * These two cases carry a show flag, so equality and hashing compare that flag.
     */
    data class OnOddsFormat(val show: Boolean) : SettingsEvent()
    data class OnNotifications(val show: Boolean) : SettingsEvent()
    data object OnDismissSnackBar : SettingsEvent()
    data object OnLogout : SettingsEvent()
    data object OnContactByEmail : SettingsEvent()
    data object OnTwitter : SettingsEvent()
    data object OnTelegram : SettingsEvent()
    data object OnTwitch : SettingsEvent()
    data object OnYoutube : SettingsEvent()
    data object OnInstagram : SettingsEvent()
}
