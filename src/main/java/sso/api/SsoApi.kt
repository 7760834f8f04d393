/*
 * Declares the suspend contract for creating an SSO response.
 */
package sso.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.sso.api.model.SSOResponse

interface SsoApi {
    @Throws(BaseException::class)
    suspend fun createSso(): SSOResponse
}
