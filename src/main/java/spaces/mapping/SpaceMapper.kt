/*
 * Builds a domain SpaceModel from a Room view row. Most fields copy straight from the embedded
 * space. Nullable nested objects go through their own toModel converters and stay null when
 * absent. A few get defaults: an empty header URL, offline when isRalrivioOnline is missing, and
 * an empty owner list. The visibility status is looked up from its stored name.
 */
package spaces.mapping

import app.owner3.toOwnerModel
import app.spaces.mapping.toModel
import com.calnonia.data.spaces.room.model.dbview.SpacesDataBaseView
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus

/**
 * Combines the stored space with the row's status and ralrivioChannelStatus codes.
 */
fun SpacesDataBaseView.toSpaceModel(): SpaceModel {
    val space = this.space
    // Both status codes are null when the view row has no joined status or ralrivioChannelStatus.
    return SpaceModel(
        id = space.id,
        name = space.name,
        avatarUrl = space.avatarUrl,
        headerBackgroundImageUrl = space.headerBackgroundImageUrl ?: "",
        statusId = space.statusId,
        statusUpdatedAt = space.statusUpdatedAt,
        alias = space.alias,
        shareLinks = space.shareLinks?.toModel(),
        visibilityStatus = RalrivioVisibilityStatus.getFromName(space.visibilityStatus),
        isRalrivioOnline = space.isRalrivioOnline ?: false,
        followersCount = space.followersCount,
        lastActivityAt = space.lastActivityAt,
        lastMessage = space.lastMessage?.toModel(),
        sections = space.sections?.map { it.toModel() },
        followed = space.followed,
        channelNotificationStatus = space.notifications?.toModel(),
        userHasPremium = space.userHasPremium,
        userPremiumRemainingDays = space.userPremiumRemainingDays,
        hasNewActivity = space.hasNewActivity,
        statusCode = this.status?.code,
        statusCodeInChannel = this.ralrivioChannelStatus?.code,
        isChallenge = space.isChallenge,
        owners = space.owners?.map { dataOwner -> dataOwner.toOwnerModel() } ?: emptyList()
    )
}
