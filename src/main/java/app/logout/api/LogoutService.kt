/*
 * Retrofit endpoint that deletes the current access token with an HTTP DELETE.
 */
package app.logout.api

import com.calnonia.data.base.api.model.EmptyResponse
import retrofit2.Call
import retrofit2.http.DELETE

interface LogoutService {

    @DELETE("/v1/access_tokens")
    fun deleteAccessToken(): Call<EmptyResponse>
}
