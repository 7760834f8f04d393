package mapper

import app.owner3.toOwnerModel
import com.calnonia.data.spaces.api.model.SpaceApiModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus
import mapper.ChannelMessageMapper.toChannelMessage
import mapper.NotificationStatusMapper.toNotificationStatus
import mapper.SpaceSectionMapper.toSpaceSectionModel
import mapper.SpaceShareLinkMapper.toSpaceShareLinkModel

object SpaceMapper {
    /**
     * A missing isRalrivioOnline becomes false and missing owners become an empty list.
     * lastMessage, sections and notifications stay null when absent, while shareLinks is always
     * mapped. The visibility name is turned into a RalrivioVisibilityStatus.
     */
    fun SpaceApiModel.toSpaceModel(): SpaceModel {
        return SpaceModel(
            id = id,
            name = name,
            avatarUrl = avatarUrl,
            headerBackgroundImageUrl = headerBackgroundImageUrl,
            statusId = statusId,
            statusUpdatedAt = statusUpdatedAt,
            alias = alias,
            shareLinks = shareLinks.toSpaceShareLinkModel(),
            visibilityStatus = RalrivioVisibilityStatus.getFromName(visibilityStatus),
            isRalrivioOnline = isRalrivioOnline ?: false,
            followersCount = followersCount,
            lastActivityAt = lastActivityAt,
            lastMessage = lastMessage?.toChannelMessage(),
            sections = sections?.map { it.toSpaceSectionModel() },
            followed = followed,
            channelNotificationStatus = notifications?.toNotificationStatus(),
            userHasPremium = userHasPremium,
            userPremiumRemainingDays = userPremiumRemainingDays,
            hasNewActivity = hasNewActivity,
            isChallenge = isChallenge,
            owners = (owners ?: emptyList()).map { it.toOwnerModel() }
        )
    }

    /** toSpaceModel in the form the use cases call it: SpaceMapper.toSpaceModel(model). */
    @JvmName("toSpaceModelOf")
    fun toSpaceModel(model: SpaceApiModel): SpaceModel = model.toSpaceModel()
}
