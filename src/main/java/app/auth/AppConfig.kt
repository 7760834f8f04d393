package app.auth

/**
 * The stored app configuration of the signed-in session; clear wipes it on logout.
 */
interface AppConfig {
    fun clear()
}
