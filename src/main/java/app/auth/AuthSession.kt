/*
 * Declares the session state that can be read and written, plus a clear operation for login data.
 */
package app.auth

import com.calnonia.model.user.User

interface AuthSession {
    var promotionsEnabled: Boolean
    var user: User?
    var token: String
    var sessionId: String

    fun clear()
}
