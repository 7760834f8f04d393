/*
 * Declares how the auth session is kept: token, session id, logged user, a logged flag and a
 * promotions flag, with clearToken for the token alone and clear for everything.
 */
package auth

import com.calnonia.model.user.User

interface AuthSessionStore {
    fun getToken(): String?
    fun setToken(token: String)
    fun clearToken()

    fun getLoggedUser(): User?
    fun setLoggedUser(user: User?)
    fun setSessionId(sessionId: String)

    fun getSessionId(): String?

    fun setLogged(logged: Boolean)
    fun isPromotionsEnabled(): Boolean
    fun setPromotionsEnabled(value: Boolean)

    fun clear()
}
