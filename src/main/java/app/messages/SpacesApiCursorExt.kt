package app.messages

import com.calnonia.data.spaces.api.model.response.ChannelMessagesResponse
import com.calnonia.model.message.SyncMessagesSort
import spaces.SpacesApi

/**
 * syncMessages with an optional cursor, as the sync use cases call it: no cursor asks for the
 * channel from its start, sent as an empty cursor.
 */
suspend fun SpacesApi.syncMessages(
    channelId: String,
    cursor: String?,
    limit: Int,
    sort: SyncMessagesSort,
): ChannelMessagesResponse = syncMessages(channelId, cursor.orEmpty(), limit, sort)
