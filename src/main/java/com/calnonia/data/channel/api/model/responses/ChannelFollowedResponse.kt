/*
 * Wraps the single followed channel returned by the API, which may be null.
 */
package com.calnonia.data.channel.api.model.responses

import com.calnonia.data.channel.api.model.ChannelFollowedApiModel

data class ChannelFollowedResponse(
    val channel: ChannelFollowedApiModel?
)
