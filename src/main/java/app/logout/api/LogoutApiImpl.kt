/*
 * Implements logout by handing the Retrofit DELETE call from LogoutService to the inherited
 * apiCall helper.
 */
package app.logout.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException

class LogoutApiImpl(private val service: LogoutService) : BaseApi(), LogoutApi {

    @Throws(BaseException::class)
    override suspend fun logout() = apiCall(
        call = { service.deleteAccessToken() }
    )
}
