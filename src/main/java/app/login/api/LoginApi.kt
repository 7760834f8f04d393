/*
 * Declares the suspending login operations callers use: password login, Facebook login and
 * password recovery, each returning a parsed response model.
 */
package app.login.api

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse

interface LoginApi {

        suspend fun login(username: String, password: String): LoginResponse

        suspend fun facebookLogin(request: FacebookLoginRequest): LoginResponse

        suspend fun recoverPassword(email: String): EmptyResponse

}
