/*
 * Implements the app versions source by returning the system API's getAppVersion response
 * unchanged.
 */
package app.system.datasource

import system.api.SystemApi
import com.calnonia.data.system.model.AppVersionsResponse

class AppVersionsRemoteDataSourceImpl(
    private val api: SystemApi
) : AppVersionsRemoteDataSource {
    override suspend fun getAppVersions(): AppVersionsResponse {
        return api.getAppVersion()
    }
}
