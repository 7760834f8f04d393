/*
 * Suspend contract for fetching the app versions response.
 */
package system.api

import com.calnonia.data.system.model.AppVersionsResponse

interface SystemApi {
    suspend fun getAppVersion(): AppVersionsResponse
}
