/*
 * Retrofit GET declaration for the app versions response, at the host-root path.
 */
package system.api

import com.calnonia.data.system.model.AppVersionsResponse
import retrofit2.Call
import retrofit2.http.GET

interface SystemService {

    @GET("/v1/app_versions")
    fun getAppVersions(): Call<AppVersionsResponse>
}
