/*
 * Lists the one-shot effects the settings screen emits, all navigation targets, sealed so a when
 * over them can be exhaustive.
 */
package app.settings2

import app.analytics.BaseEffect

sealed class SettingsSideEffect : BaseEffect {
    sealed class NavigationEffect : SettingsSideEffect() {
        data object ToSupport : NavigationEffect()
        data object ToCoupons : NavigationEffect()
        data object ToGlossary : NavigationEffect()
        data object ToLegal : NavigationEffect()
        /**
         * Only this, ToSocialUrl and ToContactByEmail carry a value for the destination.
         */
        data class ToDashboard(val url: String) : NavigationEffect()
        data object ToHelpFaq : NavigationEffect()
        data object ToAccount : NavigationEffect()
        data object ToBack : NavigationEffect()
        data object ToStart : NavigationEffect()
        data class ToSocialUrl(val url: String) : NavigationEffect()
        data class ToContactByEmail(val email: String) : NavigationEffect()

    }
}
