/*
 * Tags whether a ChannelElement holds a banner or a channel.
 */
package com.calnonia.model.chat

enum class ChannelElementType {

    BANNER,
    CHANNEL
}
