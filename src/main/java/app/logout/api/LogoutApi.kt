/*
 * Declares the suspending logout call, which may throw BaseException and returns EmptyResponse.
 */
package app.logout.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse

interface LogoutApi {
    @Throws(BaseException::class)
    suspend fun logout(): EmptyResponse
}
