/*
 * Retrofit service that declares the GET endpoints for settings and Intercom identifications. Each
 * method returns an unexecuted Call, which the caller must run.
 */
package settings.api

import com.calnonia.data.settings.api.model.IntercomResponse
import com.calnonia.data.settings.api.model.SettingsResponse

import retrofit2.Call
import retrofit2.http.GET

interface SettingsService {

    @GET("/v1/settings")
    fun fetchSettings(): Call<SettingsResponse>

    @GET("/v1/intercom/identifications")
    fun fetchIntercom(): Call<IntercomResponse>
}
