/*
 * Declares suspending network calls for password login, Facebook login and an email-based logout.
 */
package app.auth

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse

interface LoginRemoteDataSource {
    suspend fun login(username: String, password: String): LoginResponse
    suspend fun loginWithFacebook(request: FacebookLoginRequest): LoginResponse
    suspend fun logout(email: String): EmptyResponse
}
