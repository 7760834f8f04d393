/*
 * Declares the remote operations for spaces, channel messages, read position, notification
 * settings, Ralrivio channel status and polls. Every method is a suspend function that is
 * annotated to throw BaseException, so callers must run it in a coroutine and handle that
 * exception. SpacesApiImpl implements it by forwarding each call to SpacesApi2.
 */
package app.network

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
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
import com.calnonia.model.message.SyncMessagesSort

interface SpacesApi {
    @Throws(BaseException::class)
    suspend fun getOwned(): SpacesResponse
    @Throws(BaseException::class)
    suspend fun getFollowed(): SpacesResponse
    @Throws(BaseException::class)
    suspend fun getFollowedByIdentifier(spaceId: String, nuclearSpaceId: String): SpaceResponse
    /**
     * The limit and sort values are passed through for each request; the implementation sends sort
     * as its name string.
     */
    @Throws(BaseException::class)
    suspend fun getChannelMessages(channelId: String, nuclearSpaceId: String, limit: Int, sort: SyncMessagesSort): ChannelMessagesResponse
    /**
     * This call is keyed by nuclearSpaceId, not by a channel id; the channel details travel inside
     * the request.
     */
    @Throws(BaseException::class)
    suspend fun updateLastMessageChannel(nuclearSpaceId: String, request: UpdateChannelLastMessageRequest): EmptyResponse
    @Throws(BaseException::class)
    suspend fun publishMessage(channelId: String, request: PostMessageRequest): ChannelMessageResponse
    @Throws(BaseException::class)
    suspend fun editMessage(channelId: String, messageId: String, request: EditMessageRequest): ChannelMessageResponse
    @Throws(BaseException::class)
    suspend fun deleteMessage(channelId: String, messageId: String): EmptyResponse
    @Throws(BaseException::class)
    suspend fun updateSpaceNotificationsSettings(spaceId: String, settings: ChannelNotificationStatusApiModel): EmptyResponse
    @Throws(BaseException::class)
    suspend fun getRalrivioChannelStatus(channelId: String): RalrivioChannelStatusResponse
    /**
     * The question and options are passed separately here; the implementation combines them into
     * one request body.
     */
    @Throws(BaseException::class)
    suspend fun createPoll(channelId: String, question: String, options: List<String>): PollResponse
}
