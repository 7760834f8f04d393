/*
 * Wraps either a chat channel or a banner as one list element, tagged by its type. The is-checks
 * test both tag and payload, and the getters throw when the requested payload is null.
 */
package com.calnonia.model.chat

import com.calnonia.model.banner.Banner

data class ChannelElement(
        private val channel: Channel? = null,
        private val banner: Banner? = null,
        val channelElementType: ChannelElementType = ChannelElementType.CHANNEL) {

    val isChannel: Boolean
        get() = channelElementType == ChannelElementType.CHANNEL && channel != null

    val isBanner: Boolean
        get() = channelElementType == ChannelElementType.BANNER && banner != null

    /**
     * Throws IllegalAccessException instead of returning null, so check isChannel before calling.
     */
    fun getChannel(): Channel =
            channel ?: throw IllegalAccessException("ChannelElement channel IS NULL AND $channelElementType")

    fun getBanner(): Banner =
            banner ?: throw IllegalAccessException("ChannelElement banner IS NULL AND $channelElementType")
}
