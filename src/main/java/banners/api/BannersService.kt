/*
 * Retrofit definition of a GET for banners that sends the user id and device language as query
 * parameters.
 */
package banners.api

import com.calnonia.data.banners.api.model.ContentCardApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BannersService {

    @GET("/api/banners/")
    fun getBanners(
        @Query("user_id") userId: String,
        @Query("device_lang") deviceLang: String,
    ): Call<ContentCardApiResponse>
}
