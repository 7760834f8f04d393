package app.extensions

import com.calnonia.model.user.User

/** The user checks of UserHelpers.kt as an object, for callers that qualify them with its name. */
object UserHelpers {
    fun isRalrivio(user: User?): Boolean = user.isRalrivio
}
