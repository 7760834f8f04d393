package spaces

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.poll.api.model.PollResponse
import com.calnonia.data.spaces.api.model.ChannelNotificationStatusApiModel
import com.calnonia.data.spaces.api.model.requests.EditMessageRequest
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.data.spaces.api.model.requests.UpdateChannelLastMessageRequest
import com.calnonia.data.spaces.api.model.response.ChannelMessageResponse
import com.calnonia.data.spaces.api.model.response.ChannelMessagesResponse
import com.calnonia.data.spaces.api.model.response.SpacesResponse
import com.calnonia.data.spaces.api.model.response.RalrivioChannelStatusResponse
import com.calnonia.model.message.SyncMessagesSort
import com.calnonia.model.spaces.SpaceModel

interface SpacesApi {

    @Throws(BaseException::class)
    suspend fun getSpaces(): SpacesResponse

    @Throws(BaseException::class)
    suspend fun getJoinedSpaces(): SpacesResponse

    @Throws(BaseException::class)
    suspend fun getFollowedByIdentifier(
        spaceId: String,
        identifier: String = "id"
    ): SpaceModel?

    @Throws(BaseException::class)
    suspend fun updateNotificationStatus(
        channelId: String,
        body: ChannelNotificationStatusApiModel,
    ): EmptyResponse

    @Throws(BaseException::class)
    suspend fun leaveChannel(
        spaceId: String,
        channelId: String,
    ): EmptyResponse

    @Throws(BaseException::class)
    suspend fun postMessage(
        channelId: String,
        request: PostMessageRequest,
    ): ChannelMessageResponse

    @Throws(BaseException::class)
    suspend fun editMessage(
        channelId: String,
        messageId: String,
        request: EditMessageRequest,
    ): ChannelMessageResponse

    @Throws(BaseException::class)
    suspend fun syncMessages(
        channelId: String,
        cursor: String,
        limit: Int,
        sort: SyncMessagesSort,
    ): ChannelMessagesResponse

    @Throws(BaseException::class)
    suspend fun updateLastMessage(
        channelId: String,
        request: UpdateChannelLastMessageRequest,
    ): EmptyResponse

    @Throws(BaseException::class)
    suspend fun getChannelStatus(
        channelId: String,
    ): RalrivioChannelStatusResponse

    @Throws(BaseException::class)
    suspend fun votePoll(
        channelId: String,
        pollId: String,
        optionIds: List<String>,
    ): PollResponse
}
