/*
 * Wraps a chat room, a banner or neither as one list element tagged by ChatRoomElementType.
 * isChannel and isBanner check both tag and payload. validChatRoom and getValidBanner throw
 * IllegalAccessException when their payload is null.
 */
package com.calnonia.model.chat_room

import com.calnonia.model.banner.Banner

data class ChatRoomElement(
        val chatRoom: ChatRoom? = null,
        val banner: Banner? = null,
        val channelElementType: ChatRoomElementType = ChatRoomElementType.ROOM) {

    /**
     * True only for ROOM with a chatRoom set; a CURRENT_RALRIVIO element is neither room nor
     * banner.
     */
    val isChannel: Boolean
        get() = channelElementType == ChatRoomElementType.ROOM && chatRoom != null

    fun isBanner(): Boolean {
        return channelElementType == ChatRoomElementType.BANNER && banner != null
    }

    /**
     * Throws on a null chatRoom whatever the tag says, so check isChannel first.
     */
    val validChatRoom: ChatRoom
        get() = chatRoom ?: throw IllegalAccessException("ChannelElement channel IS NULL AND $channelElementType")

    fun getValidBanner(): Banner {
        return banner ?: throw IllegalAccessException("ChannelElement banner IS NULL AND $channelElementType") }
}
