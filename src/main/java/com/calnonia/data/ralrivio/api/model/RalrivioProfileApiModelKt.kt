package com.calnonia.data.ralrivio.api.model

import com.calnonia.data.ralrivio.room.model.RalrivioEntity
import com.calnonia.model.country.CountryModel
import com.calnonia.model.sport.Sport
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus
import app.owner3.toOwnerModel

/**
 * Keeps the list order; an empty list maps to an empty list.
 */
fun List<RalrivioProfileApiModel>.mapToRankedRalrivio() = map {
    it.mapToRankedRalrivio()
}

/**
 * With no stats, counts and rate become 0 and the profit strings become empty. The API's premium
 * flag takes priority over the cached entity's. Weekly stats, photos and onboarding come only from
 * the entity.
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
    followers = ralrivioStats?.followersCount ?: 0,
    avatarUrl = avatarUrl,
    profit = ralrivioStats?.profit?.toString() ?: "",
    totalProfit = ralrivioStats?.totalProfit?.toString() ?: "",
    tipsCount = ralrivioStats?.tipsCount ?: 0,
    bioSections = biography?.mapToModel(),
    premium = premium ?: ralrivioEntity?.premium,
    rate = ralrivioStats?.averageRate ?: 0F,
    sportIds = sportIds,
    sports = sports,
    stats = ralrivioStats?.mapToModel(),
    status = statusId,
    statusUpdatedAt = statusUpdatedAt,
    statusDetail = statusDetail,
    weeklyRalrivioStat = ralrivioEntity?.weeklyStats,
    countryId = countryId,
    mediaIds = mediaFilesIds,
    photos = ralrivioEntity?.mediaFiles,
    backgroundImageId = backgroundImageId,
    avatarId = avatarId,
    visibilityStatus = RalrivioVisibilityStatus.getFromName(visibilityStatus),
    onboarding = ralrivioEntity?.onboarding,
    share_channel_url = shareUrl,
    statsPeriod = profileStatsPeriod,
    isFollowed = isFollowed,
    isChallenge = isChallenge ?: false,
    shared_premium_url = sharePremiumUrl,
    referral_code = ralrivioReferralCode,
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
    bioSections = biography?.mapToModel()?: emptyList(),
    premium = premium,
    sportIds = sportIds,
    deleteAt = deletedAt,
    status = statusId,
    statusUpdatedAt = statusUpdatedAt,
    countryId = countryId,
    mediaIds = mediaFilesIds,
    backgroundImageId = backgroundImageId,
    avatarId = avatarId,
    visibilityStatus = RalrivioVisibilityStatus.getFromName(visibilityStatus),
    share_channel_url = shareUrl,
    statsPeriod = profileStatsPeriod,
    isChallenge = isChallenge ?: false,
    shared_premium_url = sharePremiumUrl,
    owners = owners.orEmpty().map { it.toOwnerModel() },
    referral_code = ralrivioReferralCode
)
