/*
 * Retrofit interface for the login endpoints, all of them POST. Login sends the credentials only
 * in the Authorization header, with no body. The other two calls send their request object as the
 * body, and each method returns a Call for LoginApiImpl to execute.
 */
package app.login.api

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse
import com.calnonia.data.login.model.ResetPasswordReset
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService {

        @POST("/v1/access_tokens")
        fun login(@Header("Authorization") authorization: String): Call<LoginResponse>

        @POST("/v1/users/facebook")
        fun facebookLogin(@Body body: FacebookLoginRequest): Call<LoginResponse>

        @POST("/v1/me/password/reset")
        fun recoverPassword(@Body body: ResetPasswordReset): Call<EmptyResponse>

}
