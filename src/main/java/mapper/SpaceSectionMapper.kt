/*
 * Turns an API section into a SpaceSectionModel, filling absent optional values with defaults and
 * mapping the nested last message, access mode and member status.
 */
package mapper

import com.calnonia.data.spaces.api.model.SpaceSectionApiModel
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.spaces.SpaceSectionModel
import app.chatroom.mapping2.toMemberStatus
import mapper.ChannelMessageMapper.toChannelMessage

object SpaceSectionMapper {
    fun SpaceSectionApiModel.toSpaceSectionModel(): SpaceSectionModel {
        // A null title or iconUrl becomes "", a null unread count becomes 0, and null promotion or
        // active flags become false. lastMessage and memberStatus stay null when absent.
        return SpaceSectionModel(
            id = id,
            title = title ?: "",
            iconUrl = iconUrl ?: "",
            sectionType = sectionType,
            lastMessage = lastMessage?.toChannelMessage(),
            lastReadMessageId = lastReadMessageId,
            unreadMessagesCount = unreadMessagesCount?.toInt() ?: 0,
            hasInPromotionPlans = hasInPromotionPlans ?: false,
            chatRoomIsActive = chatRoomIsActive ?: false,
            chatRoomAccessMode = ChatRoomAccessMode.getFromName(chatRoomAccessMode),
            chatRoomMemberStatus = memberStatus?.toMemberStatus(),
            chatRoomRules = chatRoomRules
        )
    }
}
