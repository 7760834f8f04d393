/*
 * Declares the Retrofit HTTP endpoints for spaces, a status lookup, channel messages, polls, read
 * markers and notification settings. Each method only builds a Call, and no request is sent until
 * the caller executes or enqueues it. Every path starts with "/", so Retrofit resolves it from the
 * host root of the base URL and drops any path the base URL carries. Channel endpoints put a
 * section id in {sectionId}, and space endpoints put a space id in {spaceId}.
 */
package app.network

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.poll.api.model.CreatePollRequest
import com.calnonia.data.poll.api.model.PollResponse
import com.calnonia.data.spaces.api.model.ChannelNotificationStatusApiModel
import com.calnonia.data.spaces.api.model.requests.EditMessageRequest
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.data.spaces.api.model.requests.UpdateChannelLastMessageRequest
import com.calnonia.data.spaces.api.model.response.ChannelMessageResponse
import com.calnonia.data.spaces.api.model.response.ChannelMessagesResponse
import com.calnonia.data.spaces.api.model.response.SpaceResponse
import com.calnonia.data.spaces.api.model.response.SpacesResponse
import com.calnonia.data.spaces.api.model.response.RalrivioChannelStatusResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SpacesApi2 {
    @GET("/v1/spaces/followed")
    fun getFollowedSpaces(): Call<SpacesResponse>

    @GET("/v1/spaces/owned")
    fun getOwnedSpaces(): Call<SpacesResponse>

    /**
     * searchField is a required non-null argument, so every request carries the search_field query
     * parameter.
     */
    @GET("/v1/spaces/{spaceId}")
    fun getSpace(
        @Path("spaceId") spaceId: String,
        @Query("search_field") searchField: String
    ): Call<SpaceResponse>

    @GET("/v1/tipsters/{ralrivioId}/status")
    fun getRalrivioChannelStatus(
        @Path("ralrivioId") ralrivioId: String
    ): Call<RalrivioChannelStatusResponse>

    @POST("/v1/channels/{sectionId}/messages")
    fun postMessage(
        @Path("sectionId") sectionId: String,
        @Body request: PostMessageRequest
    ): Call<ChannelMessageResponse>

    /**
     * editMessage and deleteMessage use the same path and differ only in HTTP method and in
     * whether a body is sent.
     */
    @PUT("/v1/channels/{sectionId}/messages/{messageId}")
    fun editMessage(
        @Path("sectionId") sectionId: String,
        @Path("messageId") messageId: String,
        @Body request: EditMessageRequest
    ): Call<ChannelMessageResponse>

    @DELETE("/v1/channels/{sectionId}/messages/{messageId}")
    fun deleteMessage(
        @Path("sectionId") sectionId: String,
        @Path("messageId") messageId: String
    ): Call<EmptyResponse>

    /**
     * All three query values are required, so each page request sends them together. For example,
     * cursor "c1", limit 20 and sort "s" give ?cursor=c1&limit=20&sort=s.
     */
    @GET("/v1/channels/{sectionId}/messages")
    fun getChannelMessages(
        @Path("sectionId") sectionId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("sort") sort: String
    ): Call<ChannelMessagesResponse>

    @POST("/v1/channels/{sectionId}/polls")
    fun createPoll(
        @Path("sectionId") sectionId: String,
        @Body request: CreatePollRequest
    ): Call<PollResponse>

    @PUT("/v1/channels/{sectionId}/last_read_message")
    fun updateLastReadMessage(
        @Path("sectionId") sectionId: String,
        @Body request: UpdateChannelLastMessageRequest
    ): Call<EmptyResponse>

    /**
     * This endpoint is keyed by space id, not section id, even though it shares the notification
     * model name with channels.
     */
    @PUT("/v1/spaces/{spaceId}/notifications_settings")
    fun updateNotificationSettings(
        @Path("spaceId") spaceId: String,
        @Body notificationStatus: ChannelNotificationStatusApiModel
    ): Call<EmptyResponse>
}
