/*
 * Retrofit definition of the dismiss request: a POST that sends the user id as the user_id query
 * parameter and the banner in the request body.
 */
package banners.api

import com.calnonia.data.banners.api.model.SetViewedBannerRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface BannersDismissService {

    @POST("/api/banners/dismissed")
    fun postDismissedBanner(
        @Query("user_id") userId: String,
        @Body setViewedBannerRequest: SetViewedBannerRequest
    ): Call<ResponseBody>
}
