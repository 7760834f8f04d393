/*
 * Retrofit definition of the status endpoints: DELETE and PUT on /v1/me/status act on the current
 * user's status, and GET /v1/status fetches the status list.
 */
package app.ralrivio.api

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatusUpdateRequest
import com.calnonia.data.ralrivio.api.model.RalrivioStatusesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT

interface StatusesService {

    /**
     * Returns an unexecuted Call, and nothing is sent until it is executed or enqueued.
     */
    @DELETE("/v1/me/status")
    fun removeStatus(): Call<EmptyResponse>

    /**
     * The body is serialized from RalrivioStatusUpdateRequest.
     */
    @PUT("/v1/me/status")
    fun updateStatus(@Body request: RalrivioStatusUpdateRequest): Call<RalrivioProfileApiResponse>

    @GET("/v1/status")
    fun getStatuses(): Call<RalrivioStatusesResponse>
}
