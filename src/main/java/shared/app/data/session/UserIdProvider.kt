package shared.app.data.session

import com.calnonia.model.user.LoggedUser

/** The id of the logged user, or null when nobody is logged in. */
class UserIdProvider {
    fun getUserId(): String? = LoggedUser.loggedUser?.id

    /** Holds nothing to release; kept for the components that clean up their dependencies. */
    fun cleanup() {}
}
