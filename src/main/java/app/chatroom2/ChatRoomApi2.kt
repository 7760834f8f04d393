package app.chatroom2

import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageListResponse
import com.calnonia.data.chat_room_messages.api.model.response.ChatRoomMessageResponse
import com.calnonia.data.chat_rooms.api.model.request.ActivateChatRoomRequest
import com.calnonia.data.chat_rooms.api.model.request.AddModeratorChatRoomMemberRequest
import com.calnonia.data.chat_rooms.api.model.request.BanChatRoomMemberRequest
import com.calnonia.data.chat_rooms.api.model.request.ReportChatRoomMessageRequest
import com.calnonia.data.chat_rooms.api.model.request.UpdateChatRoomRequest
import com.calnonia.data.chat_rooms.api.model.response.BannedMembersChatRoomResponse
import com.calnonia.data.chat_rooms.api.model.response.ChatRoomMemberResponse
import com.calnonia.data.chat_rooms.api.model.response.ChatRoomResponse
import com.calnonia.data.chat_rooms.api.model.response.ModeratorMembersChatRoomResponse
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatRoomApi2 {
    // Chat sections
    @GET("/v1/chats/{roomId}")
    fun getChatRoom(@Path("roomId") roomId: String): Call<ChatRoomResponse>

    @PUT("/v1/chats/{sectionId}")
    fun updateChatRoom(@Path("sectionId") sectionId: String, @Body request: UpdateChatRoomRequest): Call<ChatRoomResponse>

    @PUT("/v1/chats/deactivate")
    fun deactivateChatRoom(): Call<EmptyResponse>

    @PUT("/v1/chats/activate")
    fun activateChatRoom(@Body request: ActivateChatRoomRequest): Call<EmptyResponse>

    // Chat messages
    @GET("/v1/chats/{sectionId}/messages")
    fun getMessages(
        @Path("sectionId") sectionId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
    ): Call<ChatRoomMessageListResponse>

    @POST("/v1/chats/{sectionId}/messages")
    fun postMessage(
        @Path("sectionId") sectionId: String,
        @Body request: PostMessageRequest,
    ): Call<ChatRoomMessageResponse>

    @DELETE("/v1/chats/{sectionId}/messages/{messageId}")
    fun deleteMessage(@Path("sectionId") sectionId: String, @Path("messageId") messageId: String): Call<EmptyResponse>

    @PUT("/v1/chats/{sectionId}/messages/{messageId}/moderate")
    fun moderateMessage(@Path("sectionId") sectionId: String, @Path("messageId") messageId: String): Call<ChatRoomMessageResponse>

    // Chat members
    @GET("/v1/chats/{sectionId}/members/{memberId}")
    fun getMember(@Path("sectionId") sectionId: String, @Path("memberId") memberId: String): Call<ChatRoomMemberResponse>

    // Chat moderators
    @PUT("/v1/chats/{sectionId}/moderators")
    fun addModerator(@Path("sectionId") sectionId: String, @Body request: AddModeratorChatRoomMemberRequest): Call<EmptyResponse>

    @DELETE("/v1/chats/{sectionId}/moderators/{memberId}")
    fun removeModerator(@Path("sectionId") sectionId: String, @Path("memberId") memberId: String): Call<EmptyResponse>

    @GET("/v1/chats/{sectionId}/moderators")
    fun getModerators(@Path("sectionId") sectionId: String): Call<ModeratorMembersChatRoomResponse>

    // Chat reports
    @POST("/v1/chats/{sectionId}/reports")
    fun reportMessage(@Path("sectionId") sectionId: String, @Body request: ReportChatRoomMessageRequest): Call<EmptyResponse>

    // Chat bans
    @POST("/v1/chats/{sectionId}/bans")
    fun banMember(@Path("sectionId") sectionId: String, @Body request: BanChatRoomMemberRequest): Call<EmptyResponse>

    @DELETE("/v1/chats/{sectionId}/bans/{memberId}")
    fun unbanMember(@Path("sectionId") sectionId: String, @Path("memberId") memberId: String): Call<EmptyResponse>

    @GET("/v1/chats/{sectionId}/bans")
    fun getBannedMembers(@Path("sectionId") sectionId: String): Call<BannedMembersChatRoomResponse>
}
