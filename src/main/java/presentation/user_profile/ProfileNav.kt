package presentation.user_profile

import app.analytics.BaseEffect

/**
 * Navigation effects of type BaseEffect; every navigation target is nested under ProfileRoute.
 */
sealed class ProfileNav : BaseEffect {
    sealed class ProfileRoute : ProfileNav() {
        data class ToEditBio(val ralrivioId: String) : ProfileRoute()
        data object ToStart : ProfileRoute()
        data object ToBack: ProfileRoute()
    }
}
