/*
 * Holds one space's record in read-only properties: identity, images, status, share links,
 * activity, sections, follow and premium flags, and owners.
 */
package com.calnonia.data.spaces.room.model

import app.owner2.OwnerEntity

/**
 * Equality, hashCode and copy cover every constructor property; callers may omit only the
 * defaulted ones, so flags, counts and undefaulted nullables such as visibilityStatus must be
 * passed.
 */
data class SpacesEntity(
    val id: String,
    val name: String,
    val avatarUrl: String? = null,
    val headerBackgroundImageUrl: String? = null,
    val statusId: String? = null,
    val statusUpdatedAt: String? = null,
    val alias: String = "",
    val shareLinks: SpaceShareLinksEmbeddedEntity? = null,
    val inTrial: Boolean,
    val visibilityStatus: String?,
    val isRalrivioOnline: Boolean?,
    val followersCount: Int,
    val lastActivityAt: String?,
    val lastMessage: SpacesMessageEmbeddedEntity? = null,
    val sections: List<SpaceSectionEntity>?,
    val followed: Boolean,
    val notifications: SpacesNotificationStatusEmbeddedEntity? = null,
    val userHasPremium: Boolean?,
    val userPremiumRemainingDays: Int?,
    val hasNewActivity: Boolean,
    val isChallenge: Boolean,
    val owners: List<OwnerEntity>? = null,
)
