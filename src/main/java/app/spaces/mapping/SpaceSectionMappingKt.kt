/*
 * Maps a space section between model and entity. Its last message goes through the section embed
 * mapper, and its access mode is stored as the enum name and looked up again by that name on read.
 */
package app.spaces.mapping

import com.calnonia.data.spaces.room.model.SpaceSectionEntity
import com.calnonia.model.chat_room.ChatRoomAccessMode
import com.calnonia.model.spaces.SpaceSectionModel

internal fun SpaceSectionModel.toEntity(): SpaceSectionEntity {
    return SpaceSectionEntity(
        id,
        title,
        iconUrl,
        sectionType,
        lastMessage?.toSectionMessageEntity(),
        lastReadMessageId,
        unreadMessagesCount,
        hasInPromotionPlans,
        chatRoomIsActive,
        chatRoomAccessMode.name,
        chatRoomMemberStatus,
        chatRoomRules
    )
}

internal fun SpaceSectionEntity.toModel(): SpaceSectionModel {
    // The shared SpacesMessageEmbeddedEntity toModel reads the last message back, so it returns
    // with a non-null extra.
    return SpaceSectionModel(
        id,
        title,
        iconUrl,
        sectionType,
        lastMessage?.toModel(),
        lastReadMessageId,
        unreadMessagesCount,
        hasInPromotionPlans,
        chatRoomIsActive,
        ChatRoomAccessMode.getFromName(chatRoomAccessMode),
        chatRoomMemberStatus,
        chatRoomRules
    )
}
