package com.calnonia.model.spaces

import android.os.Parcelable
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.chat_room.ChatRoomMemberStatus
import com.calnonia.model.message.ChannelMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpaceSectionModel(
    val id: String,
    val title: String,
    val iconUrl: String,
    val sectionType: String,
    val lastMessage: ChannelMessage?,
    val lastReadMessageId: String?,
    val unreadMessagesCount: Int,
    val hasInPromotionPlans : Boolean,
    val chatRoomIsActive: Boolean,
    val chatRoomAccessMode : ChatRoomAccessMode,
    val chatRoomMemberStatus: ChatRoomMemberStatus?,
    val chatRoomRules : String?
) : Parcelable {
    /**
     * Re-derived from sectionType on every read. It has no backing field, so Parcelize does not
     * write it.
     */
    val type get() = SpaceSectionType.getFromName(sectionType)
}
