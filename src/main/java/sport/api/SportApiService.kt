/*
 * Retrofit declaration of a GET to /v1/sports returning a SportsApiResponse call.
 */
package sport.api

import com.calnonia.data.sport.api.model.SportsApiResponse
import retrofit2.Call
import retrofit2.http.GET

interface SportApiService {

    @GET("/v1/sports")
    fun fetchSports(): Call<SportsApiResponse>
}
