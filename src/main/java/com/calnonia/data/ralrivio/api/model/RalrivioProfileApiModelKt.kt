/*
 * Converts profile API models into RankedRalrivio domain objects along two paths: a plain mapping
 * built from the response alone, and a richer one that merges in stats, a cached Room entity,
 * sports, a status detail, a country and follow state. Both paths resolve visibility through
 * RalrivioVisibilityStatus.getFromName and map owners, with a null list becoming empty.
 */
package com.calnonia.data.ralrivio.api.model

import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus
import app.owner3.toOwnerModel

/**
 * Applies the plain mapping to each element, keeping order, so an empty list yields an empty list.
 */
fun List<RalrivioProfileApiModel>.mapToRankedRalrivio() = map {
    it.mapToRankedRalrivio()
}

/**
 * Missing stats fall back to 0 counts, a 0F rate and empty profit strings. When the response's
 * premium is null, the cached entity's value is used instead, so null plus an entity premium of
 * true gives true. Weekly stats, media files and onboarding come only from the entity. A null
 * biography stays null here, deletedAt is not copied, and statusDetail is stored as statusCode.
 */
fun RalrivioProfileApiModel.mapToRankedRalrivioWithData(
    isFollowed: Boolean,
    ralrivioStats: RalrivioStatsApiModel?,
    ralrivioEntity: RalrivioEntity?,
    sports: List<Sport>?,
    statusDetail: String?,
    countryModel: CountryModel?
) = RankedRalrivio(
    id = id,
    name = name,
    alias = alias,
    subscribersCount = ralrivioStats?.followersCount ?: 0,
    avatarUrl = avatarUrl,
    profit = ralrivioStats?.profit?.toString() ?: "",
    totalProfit = ralrivioStats?.totalProfit?.toString() ?: "",
    tipsCount = ralrivioStats?.tipsCount ?: 0,
    biography = biography?.mapToModel(),
    premium = premium ?: ralrivioEntity?.premium,
    averageRate = ralrivioStats?.averageRate ?: 0F,
    sportIds = sportIds,
    sports = sports,
    stats = ralrivioStats?.mapToModel(),
    statusId = statusId,
    statusUpdatedAt = statusUpdatedAt,
    statusCode = statusDetail,
    weeklyStats = ralrivioEntity?.weeklyStats,
    countryId = countryId,
    mediaFilesIds = mediaFilesIds,
    mediaFiles = ralrivioEntity?.mediaFiles,
    backgroundImageId = backgroundImageId,
    avatarId = avatarId,
    visibilityStatus = RalrivioVisibilityStatus.getFromName(visibilityStatus),
    onboarding = ralrivioEntity?.onboarding,
    shareUrl = shareUrl,
    profileStatsPeriod = profileStatsPeriod,
    subscribed = isFollowed,
    isChallenge = isChallenge ?: false,
    sharePremiumUrl = sharePremiumUrl,
    ralrivioReferralCode = ralrivioReferralCode,
    owners = owners.orEmpty().map { it.toOwnerModel() },
    country = countryModel,
)

/**
 * Unlike mapToRankedRalrivioWithData, this turns a null biography into an empty list, keeps
 * deletedAt, and omits stats, follow state and cached entity data.
 */
fun RalrivioProfileApiModel.mapToRankedRalrivio() = RankedRalrivio(
    id = id,
    name = name,
    alias = alias,
    avatarUrl = avatarUrl,
    biography = biography?.mapToModel()?: emptyList(),
    premium = premium,
    sportIds = sportIds,
    deletedAt = deletedAt,
    statusId = statusId,
    statusUpdatedAt = statusUpdatedAt,
    countryId = countryId,
    mediaFilesIds = mediaFilesIds,
    backgroundImageId = backgroundImageId,
    avatarId = avatarId,
    visibilityStatus = RalrivioVisibilityStatus.getFromName(visibilityStatus),
    shareUrl = shareUrl,
    profileStatsPeriod = profileStatsPeriod,
    isChallenge = isChallenge ?: false,
    sharePremiumUrl = sharePremiumUrl,
    owners = owners.orEmpty().map { it.toOwnerModel() },
    ralrivioReferralCode = ralrivioReferralCode
)
