/*
 * Declares the Retrofit endpoints for tips. Each method maps to one HTTP verb and path: path
 * placeholders are filled from @Path arguments, and bodies are serialized from @Body objects. Each
 * method returns an unexecuted Call that the caller must run. Paths begin with a slash, so
 * Retrofit resolves them against the base URL's host and drops any path the base URL carries.
 */
package app.tips.api

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.tip.api.model.request.FinishTipRequest
import com.calnonia.data.tip.api.model.request.PurchaseNewTipRequest
import com.calnonia.data.tip.api.model.request.UnlockTipRequest
import com.calnonia.data.tip.api.model.request.UpdateTipArgumentRequest
import com.calnonia.data.tip.api.model.response.FinishTipResponse
import com.calnonia.data.tip.api.model.response.PurchaseNewTipResponse
import com.calnonia.data.tip.api.model.response.TipResponse
import com.calnonia.data.tip.api.model.response.TipStatsResponse
import com.calnonia.data.tip.api.model.response.NordeVelResponse
import com.calnonia.data.tip.api.model.response.TipsResponse
import com.calnonia.data.tip.api.model.response.TipsUpcomingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TipsApiService {
    /**
     * Kotlin defaults apply when a Kotlin caller omits an argument: limit is 30 unless given, and
     * period, month and year default to null, which Retrofit leaves out of the query string. A
     * call with only ralrivioId and cursor therefore sends cursor and limit=30.
     */
    @GET("/v1/tipsters/{ralrivioId}/tips")
    fun getRalrivioTips(
        @Path("ralrivioId") ralrivioId: String,
        @Query("cursor") cursor: String = "",
        @Query("limit") limit: Int = 30,
        @Query("period") period: String? = null,
        @Query("month") month: Int? = null,
        @Query("year") year: Int? = null
    ): Call<TipsResponse>

    @GET("/v1/tips/promoted")
    fun getPromotedTip(): Call<TipResponse>

    @PUT("/v1/tips/{tipId}/edit")
    fun updateTipArgument(
        @Path("tipId") tipId: String,
        @Body request: UpdateTipArgumentRequest
    ): Call<TipResponse>

    @PUT("/v1/tips/{tipId}/sales/pause")
    fun pauseTipSales(@Path("tipId") tipId: String): Call<TipResponse>

    @PUT("/v1/tips/{tipId}/sales/resume")
    fun resumeTipSales(@Path("tipId") tipId: String): Call<TipResponse>

    @PUT("/v1/tips/{tipId}/finish")
    fun finishTip(
        @Path("tipId") tipId: String,
        @Body request: FinishTipRequest
    ): Call<FinishTipResponse>

    @GET("/v1/tips/{tipId}")
    fun getTip(@Path("tipId") tipId: String): Call<TipResponse>

    @GET("/v1/tips/{tipId}/stats")
    fun getTipStats(@Path("tipId") tipId: String): Call<TipStatsResponse>

    /**
     * Liking is a POST and unliking a DELETE on the same likes path, with no body either way.
     */
    @POST("/v1/tips/{tipId}/likes")
    fun addTipLike(@Path("tipId") tipId: String): Call<EmptyResponse>

    @DELETE("/v1/tips/{tipId}/likes")
    fun removeTipLike(@Path("tipId") tipId: String): Call<EmptyResponse>

    @POST("/v1/tips/mobile/purchases")
    fun purchaseNewTip(
        @Body request: PurchaseNewTipRequest
    ): Call<PurchaseNewTipResponse>

    /**
     * getUpcomingTips and getNewFeedTips request the same GET path; the only difference is the
     * type the response body is decoded into.
     */
    @GET("/v1/tips/upcoming")
    fun getUpcomingTips(): Call<TipsUpcomingResponse>

    @GET("/v1/tips/upcoming")
    fun getNewFeedTips() : Call<NordeVelResponse>

    @PUT("/v1/tips/{tipId}/unlock")
    fun unlockTip(
        @Path("tipId") tipId: String,
        @Body unlockTipRequest: UnlockTipRequest
    ) : Call<TipResponse>
}
