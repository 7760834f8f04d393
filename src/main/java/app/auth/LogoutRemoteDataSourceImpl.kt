/*
 * Forwards logout directly to LogoutApi and returns its empty response unchanged.
 */
package app.auth

import app.logout.api.LogoutApi
import com.calnonia.data.base.api.model.EmptyResponse

class LogoutRemoteDataSourceImpl(
    private val api: LogoutApi,
) : LogoutRemoteDataSource {
    override suspend fun logout(): EmptyResponse = api.logout()
}
