/*
 * Implements LoginApi on top of the Retrofit LoginService. Each method builds the request its
 * endpoint expects, then hands the returned Call to the inherited execute block.
 */
package app.login.api

import android.util.Base64
import app.data.base.BaseApi
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse
import com.calnonia.data.login.model.ResetPasswordReset

class LoginApiImpl(private val service: LoginService) : BaseApi(), LoginApi {

    private fun String.base64(): String {
        // Base64.DEFAULT breaks its output into lines, so the newlines are removed to keep the
        // header value on one line.
        return Base64.encodeToString(this.toByteArray(), Base64.DEFAULT).replace("\n", "")
    }

    override suspend fun login(username: String, password: String): LoginResponse = execute {
        // HTTP Basic scheme: for example, "a:b" encodes to "YTpi", giving the header "Basic YTpi".
        service.login("Basic " + "$username:$password".base64())
    }

    override suspend fun facebookLogin(request: FacebookLoginRequest) = execute {
        service.facebookLogin(request)
    }

    override suspend fun recoverPassword(email: String) = execute { service.recoverPassword(
        ResetPasswordReset(
            email
        )
    ) }

}
