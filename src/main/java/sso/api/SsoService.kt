/*
 * Retrofit interface with a body-less POST that creates an SSO OTP, returned as a Call.
 */
package sso.api

import com.calnonia.data.sso.api.model.SSOResponse
import retrofit2.Call
import retrofit2.http.POST

interface SsoService {
    @POST("/v1/sso/otps")
    fun createOtp(): Call<SSOResponse>
}
