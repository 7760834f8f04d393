/*
 * Keeps the auth session in the BasePreferences store named "login": token, session id, a logged
 * flag, a promotions flag, and the logged user serialized as Gson JSON. Each accessor reads or
 * writes one key through the BasePreferences helpers, and clear() removes all five keys together.
 */
package auth

import android.content.Context
import app.data.base.BasePreferences
import com.google.gson.Gson
import com.calnonia.model.user.User

class SharedPrefsAuthStore(context: Context) : BasePreferences(context),
    AuthSessionStore {
    //************************************************
    // properties from BasePreferences
    //************************************************
    override fun getPreferencesName() = "login"

    //****************************************************
    // Auth Session store (SPs centralized)
    //****************************************************
    companion object {
        /**
         * clear() removes each of these keys one by one, so a key added here also has to be
         * removed there.
         */
        private const val isLoggedKey = "logged"
        private const val tokenKey = "token"
        private const val loggedUserSpKey = "logged_user"
        private const val promotionsEnabledKey = "promotions_enabled"
        private const val sessionIdKey = "session_id"
    }

    /**
     * Returns whatever getStringSetting gives back, while getSessionId turns an empty string into
     * null.
     */
    override fun getToken(): String? = getStringSetting(tokenKey)

    override fun setToken(token: String) {
        setStringSetting(tokenKey, token)
    }

    override fun clearToken() {
        removeSetting(tokenKey)
    }

    override fun getLoggedUser(): User? {
        val json = getStringSetting(loggedUserSpKey)
        // An empty stored string is treated as no user, so Gson is never asked to parse it.
        if (json.isEmpty())
            return null
        return Gson().fromJson(json, User::class.java)
    }

    override fun setLoggedUser(user: User?) {
        if (user != null) {
            val json = Gson().toJson(user)
            setStringSetting(loggedUserSpKey, json)
        } else {
            removeSetting(loggedUserSpKey)
        }
    }

    /**
     * Falls back to false, the default passed to getBooleanSettingWithDefault, when nothing is
     * stored under the key.
     */
    override fun isPromotionsEnabled(): Boolean = getBooleanSettingWithDefault(promotionsEnabledKey, false)

    override fun setPromotionsEnabled(value: Boolean) {
        setBooleanSetting(promotionsEnabledKey, value)
    }

    override fun getSessionId(): String? {
        val value = getStringSetting(sessionIdKey)
        return if (value.isEmpty()) null else value
    }

    override fun setSessionId(sessionId: String) {
        setStringSetting(sessionIdKey, sessionId)
    }

    override fun setLogged(logged: Boolean) {
        setBooleanSetting(isLoggedKey, logged)
    }

    /**
     * Removes all five keys, unlike clearToken, which removes only the token and leaves the user,
     * session id and flags in place.
     */
    override fun clear() {
        removeSetting(isLoggedKey)
        removeSetting(tokenKey)
        removeSetting(loggedUserSpKey)
        removeSetting(promotionsEnabledKey)
        removeSetting(sessionIdKey)
    }
}
