/*
 * Implements SsoApi by running the Retrofit OTP-creation POST inside BaseApi's request helper and
 * returning its SSOResponse.
 */
package sso.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.sso.api.model.SSOResponse

class SsoApiImpl(private val service: SsoService): BaseApi(), SsoApi {
    @Throws(BaseException::class)
    override suspend fun createSso(): SSOResponse {
        return request {
            service.createOtp()
        }
    }
}
