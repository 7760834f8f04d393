/*
 * Lists the three kinds a channel list element can have, held in ChannelListElement.type.
 */
package com.calnonia.model.spaces

enum class ChannelListElementType {
    FREE,
    PREMIUM,
    SPECIAL
}
