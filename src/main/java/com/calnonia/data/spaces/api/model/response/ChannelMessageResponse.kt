/*
 * Response wrapper whose single non-null field holds one channel message model.
 */
package com.calnonia.data.spaces.api.model.response

import com.calnonia.data.spaces.api.model.ChannelMessageApiModel

class ChannelMessageResponse(
    val message: ChannelMessageApiModel
)
