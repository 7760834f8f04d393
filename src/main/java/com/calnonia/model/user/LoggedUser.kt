package com.calnonia.model.user

object LoggedUser {

    var loggedUser : User? = null
    var promotionsEnabled = false
    var navigating = false

    /** navigating under the name some screens use. */
    var isNavigating: Boolean
        @JvmName("isNavigatingFlag") get() = navigating
        @JvmName("setNavigatingFlag") set(value) {
            navigating = value
        }
    var sessionId: String? = null

    var sessionTracked = false

    /** The logged user in call form; null when nobody is logged in. */
    @JvmName("loggedUserOrNull")
    fun getLoggedUser(): User? = loggedUser

    /** Sets the navigating flag in call form. */
    @JvmName("setNavigatingCall")
    fun setNavigating(value: Boolean) {
        navigating = value
    }

    fun generateSessionId(): String? {
        val userId = loggedUser?.id
        // Returns null and leaves sessionId unchanged when no user is logged in.
        return userId?.let { "${it}_${System.currentTimeMillis()}".also { id -> sessionId = id } }
    }
}
