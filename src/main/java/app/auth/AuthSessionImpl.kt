/*
 * Backs every session property directly with AuthSessionStore reads and writes, so this class
 * holds no value of its own. Setting user also updates LoggedUser.loggedUser. clear removes only
 * the token and the logged flag.
 */
package app.auth

import auth.AuthSessionStore
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User

class AuthSessionImpl(
    private val preferences: AuthSessionStore,
) : AuthSession {

    override var promotionsEnabled: Boolean
        get() = preferences.isPromotionsEnabled()
        set(value) {
            preferences.setPromotionsEnabled(value)
        }

    override var user: User?
        get() = preferences.getLoggedUser()
        set(value) {
            LoggedUser.loggedUser = value
            preferences.setLoggedUser(value)
        }

    /**
     * A missing stored token reads back as an empty string, and sessionId does the same.
     */
    override var token: String
        get() = preferences.getToken().orEmpty()
        set(value) {
            // Storing a token marks the session as logged in.
            preferences.setLogged(true)
            preferences.setToken(value)
        }

    /**
     * The user, sessionId and promotions flag stay stored after this call.
     */
    override fun clear() {
        preferences.clearToken()
        preferences.setLogged(false)
    }

    override var sessionId: String
        get() = preferences.getSessionId().orEmpty()
        set(value) {
            preferences.setSessionId(value)
        }
}
