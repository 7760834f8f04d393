/*
 * Implements LoginRemoteDataSource by forwarding each call straight to LoginApi, with no mapping
 * or error handling.
 */
package app.auth

import app.login.api.LoginApi
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse

class LoginRemoteDataSourceImpl(
    private val api: LoginApi,
) : LoginRemoteDataSource {
    /**
     * API results are returned unchanged, and API exceptions propagate to the caller unchanged.
     */
    override suspend fun login(username: String, password: String): LoginResponse =
        api.login(username, password)

    override suspend fun loginWithFacebook(request: FacebookLoginRequest): LoginResponse =
        api.facebookLogin(request)

    override suspend fun logout(email: String): EmptyResponse =
        api.recoverPassword(email)
}
