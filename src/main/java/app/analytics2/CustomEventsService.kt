/*
 * Retrofit declaration of the endpoint that receives analytics events as a POST body; it returns
 * an unexecuted Call.
 */
package app.analytics2

import com.calnonia.data.analytics.model.CustomEventApiModelRequest
import com.calnonia.data.base.api.model.EmptyResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomEventsService {

    @POST(value = "/v1/analytics/events")
    fun sendEvents(@Body models: CustomEventApiModelRequest): Call<EmptyResponse>

}
