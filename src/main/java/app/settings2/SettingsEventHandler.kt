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
    // Each navigation effect maps to exactly one callback; effects with a payload pass their url
    // or email through unchanged.
    when (event) {
        is SettingsSideEffect.NavigationEffect.NavigateToSupport -> onSupport()
        is SettingsSideEffect.NavigationEffect.NavigateToDashboard -> onDashboard(event.url)
        is SettingsSideEffect.NavigationEffect.NavigateToStart -> onStart()
        is SettingsSideEffect.NavigationEffect.NavigateToContactByEmail -> onContactByEmail(event.email)
        // These branches match by equality rather than with is, as these effects carry no payload
        // to read.
        SettingsSideEffect.NavigationEffect.NavigateToAccount -> onAccount()
        SettingsSideEffect.NavigationEffect.NavigateToBack -> onBack()
        SettingsSideEffect.NavigationEffect.NavigateToCoupons -> onCoupons()
        SettingsSideEffect.NavigationEffect.NavigateToGlossary -> onGlossary()
        SettingsSideEffect.NavigationEffect.NavigateToHelpFaq -> onHelpFaq()
        SettingsSideEffect.NavigationEffect.NavigateToLegal -> onLegal()
        is SettingsSideEffect.NavigationEffect.NavigateToSocialUrl -> onSocialUrl(event.url)
    }
}
