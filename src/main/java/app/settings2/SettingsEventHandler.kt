/*
 * Calls exactly one caller-supplied callback for each navigation effect. It passes on the url or
 * email for the three effects that use one, and does nothing else, so ordering and threading are
 * left to the callers.
 */
package app.settings2

/**
 * Handles navigation side effects emitted by the settings flow.
 */
private fun SettingsEventHandler(
    event: SettingsSideEffect,
    onSupport: () -> Unit,
    onDashboard: (String) -> Unit,
    onStart: () -> Unit,
    onContactByEmail: (String) -> Unit,
    onAccount: () -> Unit,
    onBack: () -> Unit,
    onCoupons: () -> Unit,
    onGlossary: () -> Unit,
    onHelpFaq: () -> Unit,
    onLegal: () -> Unit,
    onSocialUrl: (String) -> Unit
) {
    when (event) {
        is SettingsSideEffect.NavigationEffect.ToSupport -> onSupport()
        is SettingsSideEffect.NavigationEffect.ToDashboard -> onDashboard(event.url)
        is SettingsSideEffect.NavigationEffect.ToStart -> onStart()
        is SettingsSideEffect.NavigationEffect.ToContactByEmail -> onContactByEmail(event.email)
        // These branches match by equality, not by type, so each of these effects is a single
        // object value with no payload.
        SettingsSideEffect.NavigationEffect.ToAccount -> onAccount()
        SettingsSideEffect.NavigationEffect.ToBack -> onBack()
        SettingsSideEffect.NavigationEffect.ToCoupons -> onCoupons()
        SettingsSideEffect.NavigationEffect.ToGlossary -> onGlossary()
        SettingsSideEffect.NavigationEffect.ToHelpFaq -> onHelpFaq()
        SettingsSideEffect.NavigationEffect.ToLegal -> onLegal()
        is SettingsSideEffect.NavigationEffect.ToSocialUrl -> onSocialUrl(event.url)
    }
}
