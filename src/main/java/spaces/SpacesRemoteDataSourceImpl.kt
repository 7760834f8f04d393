/*
 * Implements the spaces SpacesApi interface by forwarding each suspend call to the network
 * SpacesApi, passing arguments through unchanged. Only getFollowedByIdentifier reshapes its
 * result, turning the response's space into a SpaceModel with SpaceMapper. Nothing is cached or
 * caught, so any exception from the network API passes straight to the caller.
 */
package spaces

import app.network.SpacesApi
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.poll.api.model.PollResponse
import com.calnonia.data.spaces.api.model.ChannelNotificationStatusApiModel
import com.calnonia.data.spaces.api.model.requests.EditMessageRequest
import com.calnonia.data.spaces.api.model.requests.PostMessageRequest
import com.calnonia.data.spaces.api.model.requests.UpdateChannelLastMessageRequest
import com.calnonia.data.spaces.api.model.response.ChannelMessageResponse
import com.calnonia.data.spaces.api.model.response.ChannelMessagesResponse
import com.calnonia.data.spaces.api.model.response.RalrivioChannelStatusResponse
import com.calnonia.model.message.SyncMessagesSort
import com.calnonia.model.spaces.SpaceModel
import mapper.SpaceMapper

/**
 * The constructor type is app.network.SpacesApi; because that import claims the simple name, the
 * implemented interface has to be written in full as spaces.SpacesApi.
 */
class SpacesRemoteDataSourceImpl(
    private val api: SpacesApi
) : spaces.SpacesApi {
    /**
     * Notification settings are updated per space.
     */
    override suspend fun updateNotificationStatus(
        spaceId: String,
        model: ChannelNotificationStatusApiModel
    ): EmptyResponse = api.updateSpaceNotificationsSettings(spaceId, model)

    override suspend fun getJoinedSpaces() = api.getOwned()

    /**
     * The safe call returns null when the response has no space; with(SpaceMapper) brings the
     * toSpaceModel extension into scope for the mapping.
     */
    override suspend fun getFollowedByIdentifier(email: String, nick: String): SpaceModel? =
        api.getFollowedByIdentifier(email, nick).space?.let { with(SpaceMapper) { it.toSpaceModel() } }

    override suspend fun getSpaces() = api.getFollowed()

    override suspend fun leaveChannel(spaceId: String, channelId: String) =
        api.deleteMessage(spaceId, channelId)

    override suspend fun postMessage(spaceId: String, request: PostMessageRequest): ChannelMessageResponse =
        api.publishMessage(spaceId, request)

    override suspend fun editMessage(
        spaceId: String,
        messageId: String,
        request: EditMessageRequest
    ): ChannelMessageResponse = api.editMessage(spaceId, messageId, request)

    /**
     * The timestamp, limit and sort are handed to getChannelMessages as they are, with no checks
     * or defaults.
     */
    override suspend fun syncMessages(
        spaceId: String,
        timestamp: String,
        limit: Int,
        sort: SyncMessagesSort
    ): ChannelMessagesResponse = api.getChannelMessages(spaceId, timestamp, limit, sort)

    /**
     * Keyed by channel alone, with no space id.
     */
    override suspend fun updateLastMessage(
        channelId: String,
        request: UpdateChannelLastMessageRequest
    ): EmptyResponse = api.updateLastMessageChannel(channelId, request)

    override suspend fun getChannelStatus(channelId: String): RalrivioChannelStatusResponse =
        api.getRalrivioChannelStatus(channelId)

    override suspend fun votePoll(spaceId: String, pollId: String, answerIds: List<String>): PollResponse =
        api.createPoll(spaceId, pollId, answerIds)
}
