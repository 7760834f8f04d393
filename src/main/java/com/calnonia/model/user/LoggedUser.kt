package com.calnonia.model.user

object LoggedUser {

    var loggedUser : User? = null
    var promotionsEnabled = false
    var navigating = false
    var sessionId: String? = null

    var sessionTracked = false

    fun generateSessionId(): String? {
        val userId = loggedUser?.id
        // Returns null and leaves sessionId unchanged when no user is logged in.
        return userId?.let { "${it}_${System.currentTimeMillis()}".also { id -> sessionId = id } }
    }
}
