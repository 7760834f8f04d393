/*
 * Converts a whole space between the domain model and its stored entity. Nested parts are handed
 * to the sibling mappers for share links, last message, sections and notification status, and to
 * the owner mappers. Nullable nested parts stay null in both directions. Some fields get defaults
 * only on write and others only on read, so a round trip does not always give back the same
 * values.
 */
package app.spaces.mapping

import app.owner3.toOwnerEntity
import app.owner3.toOwnerModel
import com.calnonia.data.spaces.room.model.SpacesEntity
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus

internal fun SpaceModel.toEntity(): SpacesEntity {
    // The ninth argument is always written as false, whatever the model holds. A null visibility
    // status is stored as an empty string rather than null. Sections and owners are mapped element
    // by element, which keeps their list order.
    return SpacesEntity(
        this.id,
        this.name,
        this.avatarUrl,
        this.headerBackgroundImageUrl,
        this.statusId,
        this.statusUpdatedAt,
        this.alias,
        this.shareLinks?.toEntity(),
        false,
        visibilityStatus = this.visibilityStatus?.name ?: "",
        isRalrivioOnline = this.isRalrivioOnline,
        followersCount = this.followersCount,
        lastActivityAt = this.lastActivityAt,
        lastMessage = this.lastMessage?.toEmbeddedEntity(),
        sections = this.sections?.map { it.toEntity() },
        followed = this.followed,
        notifications = this.channelNotificationStatus?.toEntity(),
        userHasPremium = this.userHasPremium,
        userPremiumRemainingDays = this.userPremiumRemainingDays,
        hasNewActivity = this.hasNewActivity,
        isChallenge = this.isChallenge,
        owners = this.owners.map { it.toOwnerEntity() }
    )
}

/**
 * Null columns get defaults here: a missing header image becomes an empty string, a null online
 * flag becomes false and null owners become an empty list. Visibility is rebuilt from the stored
 * enum name, so renaming RalrivioVisibilityStatus constants changes how existing rows decode.
 */
internal fun SpacesEntity.toModel(): SpaceModel {
    // The unqualified isChallenge still resolves to this entity's own property, because the
    // extension receiver is in scope.
    return SpaceModel(
        this.id,
        this.name,
        this.avatarUrl,
        this.headerBackgroundImageUrl.orEmpty(),
        this.statusId,
        this.statusUpdatedAt,
        this.alias,
        this.shareLinks?.toModel(),
        visibilityStatus = RalrivioVisibilityStatus.getFromName(this.visibilityStatus),
        isRalrivioOnline = this.isRalrivioOnline == true,
        followersCount = this.followersCount,
        lastActivityAt = this.lastActivityAt,
        lastMessage = this.lastMessage?.toModel(),
        sections = this.sections?.map { it.toModel() },
        followed = this.followed,
        channelNotificationStatus = this.notifications?.toModel(),
        userHasPremium = this.userHasPremium,
        userPremiumRemainingDays = this.userPremiumRemainingDays,
        hasNewActivity = this.hasNewActivity,
        isChallenge = isChallenge,
        owners = this.owners.orEmpty().map { it.toOwnerModel() }
    )
}
