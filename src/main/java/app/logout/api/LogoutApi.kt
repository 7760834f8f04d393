package app.logout.api

import com.calnonia.core.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse

/**
 * Logout reports failure by throwing BaseException rather than returning an error value.
 */
interface LogoutApi {
    @Throws(BaseException::class)
    suspend fun logout(): EmptyResponse
}
