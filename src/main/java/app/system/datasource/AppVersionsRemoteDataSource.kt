/*
 * Remote source for the app versions response.
 */
package app.system.datasource

import com.calnonia.data.system.model.AppVersionsResponse

interface AppVersionsRemoteDataSource {
    suspend fun getAppVersions(): AppVersionsResponse
}
