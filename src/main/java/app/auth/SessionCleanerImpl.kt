/*
 * When clear is called, the whole AuthSessionStore is cleared, not just the token.
 */
package app.auth

import auth.AuthSessionStore

class SessionCleanerImpl(
    private val preferences: AuthSessionStore,
) : AppConfig {
    override fun clear() {
        preferences.clear()
    }
}
