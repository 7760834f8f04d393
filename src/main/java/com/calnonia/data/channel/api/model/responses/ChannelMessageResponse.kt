/*
 * Holds one channel message from the API, and that message is non-nullable.
 */
package com.calnonia.data.channel.api.model.responses

import com.calnonia.data.channel.api.model.ChannelMessageApiModel

class ChannelMessageResponse(
    val message: ChannelMessageApiModel
)
