/*
 * Declares the HTTP endpoints for tipster profiles, follows, stats, rankings, referral attribution
 * and chat-message reports as a Retrofit interface. Each method returns an unexecuted Call, which
 * TipstersApiImpl runs inside executeCall, so no request is sent until that happens. Path
 * placeholders are filled from the @Path arguments, and @Query arguments become URL parameters.
 */
package app.ralrivio.api

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.ralrivio.api.model.AttributeReferralCodeRequest
import com.calnonia.data.ralrivio.api.model.RalrivioBioSectionTypeApiModelResponse
import com.calnonia.data.ralrivio.api.model.CalnoNiaMessageReportRequest
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiResponse
import com.calnonia.data.ralrivio.api.model.RalrivioStatsResponse
import com.calnonia.data.ralrivio.api.model.RalrivioUpdatePublicRequest
import com.calnonia.data.ralrivio.api.model.TipstersRankingApiModelResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TipstersService {

    /**
     * Same body and response type as updateOwnedPublicProfile, but this one targets the me path
     * rather than the owned path.
     */
    @PUT("/v1/me/profile/public")
    fun updatePublicProfile(
        @Body request: RalrivioUpdatePublicRequest
    ): Call<RalrivioProfileApiResponse>

    /**
     * Shares its path with followRalrivio. Only the HTTP method tells them apart: DELETE here
     * unfollows and POST there follows.
     */
    @DELETE("/v1/tipsters/{ralrivioId}/follow")
    fun unfollowRalrivio(
        @Path("ralrivioId") ralrivioId: String
    ): Call<EmptyResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null month or year is absent
     * from the URL rather than sent empty.
     */
    @GET("/v1/tipsters/{ralrivioId}/stats")
    fun getRalrivioStats(
        @Path("ralrivioId") ralrivioId: String,
        @Query("period") period: String,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Call<RalrivioStatsResponse>

    @POST("/v1/tipsters/{ralrivioId}/follow")
    fun followRalrivio(
        @Path("ralrivioId") ralrivioId: String
    ): Call<EmptyResponse>

    @GET("/v1/tipsters/followed")
    fun getFollowedTipsters(): Call<TipstersRankingApiModelResponse>

    @GET("/v1/tipsters/bio/section_types")
    fun getBioSectionTypes(): Call<RalrivioBioSectionTypeApiModelResponse>

    /**
     * Retrofit expands a List query into one repeated includes parameter per element.
     * TipstersApiImpl passes a one-element list.
     */
    @GET("/v1/tipsters/{ralrivioId}/profile")
    fun getRalrivioProfile(
        @Path("ralrivioId") ralrivioId: String,
        @Query("includes") includes: List<String>
    ): Call<RalrivioProfileApiResponse>

    /**
     * The tipster id fills the {id} placeholder, while the referral code travels in the request
     * body.
     */
    @POST("/v1/tipsters/{id}/attributions")
    fun attributeReferralCode(
        @Path("id") id: String,
        @Body request: AttributeReferralCodeRequest
    ): Call<EmptyResponse>

    /**
     * This is the only ranking list endpoint. TipstersApiImpl serves search, ranking and top
     * ranking from it.
     */
    @GET("/v1/tipsters")
    fun getRankedTipsters(): Call<TipstersRankingApiModelResponse>

    @POST("/v1/tipsters/{ralrivioId}/reports")
    fun reportChatMessage(
        @Path("ralrivioId") ralrivioId: String,
        @Body request: CalnoNiaMessageReportRequest
    ): Call<EmptyResponse>

    @PUT("/v1/owned/profile/public")
    fun updateOwnedPublicProfile(
        @Body request: RalrivioUpdatePublicRequest
    ): Call<RalrivioProfileApiResponse>

    @GET("/v1/tipsters/alias/{alias}")
    fun getRalrivioByAlias(
        @Path("alias") alias: String,
        @Query("includes") includes: List<String>
    ): Call<RalrivioProfileApiResponse>

    @GET("/v1/tipsters/referral_code/{referralCode}")
    fun getRalrivioByReferral(
        @Path("referralCode") referralCode: String
    ): Call<RalrivioProfileApiResponse>
}
