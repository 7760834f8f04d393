/*
 * Implements SpacesApi on top of BaseApi by forwarding each method to the matching SpacesApi2 call
 * inside executeCall, and returns executeCall's result unchanged. Most arguments pass through as
 * they are. Two calls change their input: getChannelMessages converts the sort value to its name
 * string, and createPoll combines the question and options into a CreatePollRequest. Several
 * methods use different names from the service calls they reach, so a maintainer following a
 * request must map them one by one. The class keeps no state of its own beyond the injected
 * service.
 */
package app.network

import com.calnonia.data.base.api.exception.BaseException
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
import com.calnonia.model.message.SyncMessagesSort
import app.data.base.BaseApi

/**
 * service is the only dependency, and no method caches, retries or keeps anything between calls.
 */
class SpacesApiImpl(private val service: SpacesApi2): BaseApi(), SpacesApi {

    @Throws(BaseException::class)
    override suspend fun getOwned(): SpacesResponse = executeCall { service.getOwnedSpaces() }
    @Throws(BaseException::class)
    override suspend fun getFollowed(): SpacesResponse = executeCall { service.getFollowedSpaces() }
    /**
     * getFollowedByIdentifier reaches service.getSpace and passes both identifiers in the same
     * order.
     */
    @Throws(BaseException::class)
    override suspend fun getFollowedByIdentifier(spaceId: String, nuclearSpaceId: String): SpaceResponse = executeCall { service.getSpace(spaceId, nuclearSpaceId) }

    @Throws(BaseException::class)
    override suspend fun publishMessage(channelId: String, request: PostMessageRequest): ChannelMessageResponse = executeCall { service.postMessage(channelId, request) }
    @Throws(BaseException::class)
    override suspend fun editMessage(channelId: String, messageId: String, request: EditMessageRequest): ChannelMessageResponse = executeCall { service.editMessage(channelId, messageId, request) }

    /**
     * Only sort is converted: its name property is sent as a String, so renaming a
     * SyncMessagesSort value changes what the service receives.
     */
    @Throws(BaseException::class)
    override suspend fun getChannelMessages(channelId: String, nuclearSpaceId: String, limit: Int, sort: SyncMessagesSort): ChannelMessagesResponse = executeCall { service.getChannelMessages(channelId, nuclearSpaceId, limit, sort.name) }

    /**
     * The interface name updateLastMessageChannel maps to service.updateLastReadMessage with the
     * same arguments.
     */
    @Throws(BaseException::class)
    override suspend fun updateLastMessageChannel(nuclearSpaceId: String, request: UpdateChannelLastMessageRequest): EmptyResponse = executeCall { service.updateLastReadMessage(nuclearSpaceId, request) }
    @Throws(BaseException::class)
    override suspend fun deleteMessage(channelId: String, messageId: String): EmptyResponse = executeCall { service.deleteMessage(channelId, messageId) }

    @Throws(BaseException::class)
    override suspend fun updateSpaceNotificationsSettings(spaceId: String, settings: ChannelNotificationStatusApiModel): EmptyResponse = executeCall { service.updateNotificationSettings(spaceId, settings) }

    @Throws(BaseException::class)
    override suspend fun getRalrivioChannelStatus(channelId: String): RalrivioChannelStatusResponse = executeCall { service.getRalrivioChannelStatus(channelId) }

    @Throws(BaseException::class)
    override suspend fun createPoll(
        channelId: String,
        question: String,
        options: List<String>
    ): PollResponse = executeCall {
        // The question and the options list are wrapped as given into CreatePollRequest; their
        // contents are not checked here, so an empty options list is still sent.
        service.createPoll(channelId, CreatePollRequest(question, options))
    }
}
