/*
 * Retrofit endpoint that returns an unexecuted Call for the bookie list.
 */
package bookie.api

import com.calnonia.data.bookie.api.model.BookieApiResponse
import retrofit2.Call
import retrofit2.http.GET

interface BookieApiService {
    @GET("/v1/bookies")
    fun getBookies(): Call<BookieApiResponse>
}
