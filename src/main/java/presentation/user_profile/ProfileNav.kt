/*
 * Navigation effects for the profile screen: edit-bio carrying an id, plus start and back routes.
 */
package presentation.user_profile

import app.analytics.BaseEffect

sealed class ProfileNav : BaseEffect {
    sealed class ProfileRoute : ProfileNav() {
        data class EditBioRoute(val ralrivioId: String) : ProfileRoute()
        data object StartRoute : ProfileRoute()
        data object BackRoute: ProfileRoute()
    }
}
