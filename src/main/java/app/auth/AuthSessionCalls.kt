package app.auth

import com.calnonia.model.user.User

/** The getter form some callers use for AuthSession.sessionId. */
fun AuthSession.getSessionId(): String = sessionId

/** The getter form some callers use for AuthSession.user. */
fun AuthSession.getUser(): User? = user

/** The setter form some callers use for AuthSession.user. */
fun AuthSession.setUser(user: User?) {
    this.user = user
}
