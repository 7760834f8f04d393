/*
 * Forwards getAppVersion to SystemService.getAppVersions through BaseApi's callApi and returns its
 * result.
 */
package system.api

import app.data.base.BaseApi
import com.calnonia.data.system.model.AppVersionsResponse

class SystemApiImpl(
    private val service: SystemService
) : BaseApi(), SystemApi {

    override suspend fun getAppVersion(): AppVersionsResponse {
        return callApi {
            service.getAppVersions()
        }
    }
}
