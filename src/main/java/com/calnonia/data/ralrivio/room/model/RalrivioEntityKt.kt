/*
 * Converts ranked ralrivio models to Room entities and back, one at a time or as lists. The entity
 * side turns null text to empty strings, stores the visibility status by its enum name and zeroes
 * the ranking fields. The model side rebuilds its counters from the embedded stats and reads the
 * visibility status back from that stored name. Sports, owners and stats go through their own
 * mappers in each direction, so adding or renaming a field needs both functions changed together.
 */
package com.calnonia.data.ralrivio.room.model

import app.owner3.toOwnerEntity
import app.owner3.toOwnerModel
import com.calnonia.data.sport.room.model.mapToEntities
import com.calnonia.data.sport.room.model.mapToModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus

/**
 * Ranking position and score are always written as 0 here and are not read back by mapToModel, so
 * any ranking order must be kept elsewhere. A null owners list is stored as an empty list, and a
 * null visibility status as an empty name.
 */
fun RankedRalrivio.mapToEntity(): RalrivioEntity {
    return RalrivioEntity(
        id = id,
        name = name.orEmpty(),
        alias = alias.orEmpty(),
        avatarUrl = avatarUrl.orEmpty(),
        rankingPosition = 0,
        biography = biography,
        premium = premium,
        rankingScore = 0f,
        sportIds = sportIds,
        sports = sports?.mapToEntities(),
        subscribed = subscribed,
        deletedAt = deletedAt,
        statusId = statusId,
        statusUpdatedAt = statusUpdatedAt,
        statusCode = statusCode,
        countryId = countryId,
        mediaFilesId = mediaFilesIds,
        backgroundImageId = backgroundImageId,
        mediaFiles = mediaFiles,
        avatarId = avatarId,
        visibilityStatus = visibilityStatus?.name.orEmpty(),
        shareUrl = shareUrl,
        profileStatsPeriod = profileStatsPeriod,
        sharePremiumUrl = sharePremiumUrl,
        ralrivioReferralCode = ralrivioReferralCode,
        isChallenge = isChallenge,
        owners = owners.orEmpty().map { it.toOwnerEntity() },
        stats = stats?.mapToEntity(),
        weeklyStats = weeklyStats,
        onboarding = onboarding
    )
}


/**
 * Counters fall back when stats is missing: with stats null, subscribersCount, tipsCount and
 * averageRate all become 0, and the model's stats is null.
 */
fun RalrivioEntity.mapToModel(): RankedRalrivio {
    return RankedRalrivio(
        id = id,
        name = name,
        alias = alias,
        avatarUrl = avatarUrl,
        subscribersCount = stats?.followersCount ?: 0,
        profit = stats?.profit.toString(),
        totalProfit = stats?.totalProfit.toString(),
        tipsCount = stats?.tipsCount ?: 0,
        biography = biography,
        premium = premium,
        averageRate = stats?.averageRate ?: 0f,
        sportIds = sportIds,
        sports = sports?.mapToModel(),
        deletedAt = deletedAt,
        statusId = statusId,
        statusUpdatedAt = statusUpdatedAt,
        statusCode = statusCode,
        countryId = countryId,
        mediaFilesIds = mediaFilesId,
        backgroundImageId = backgroundImageId,
        mediaFiles = mediaFiles,
        avatarId = avatarId,
        visibilityStatus = RalrivioVisibilityStatus.getFromName(visibilityStatus),
        shareUrl = shareUrl,
        profileStatsPeriod = profileStatsPeriod,
        sharePremiumUrl = sharePremiumUrl,
        ralrivioReferralCode = ralrivioReferralCode,
        subscribed = subscribed,
        stats = stats?.mapToModel(),
        weeklyStats = weeklyStats,
        onboarding = onboarding,
        isChallenge = isChallenge,
        owners = owners.orEmpty().map { it.toOwnerModel() }
    )
}

/**
 * Maps each element in turn, so order and size are kept and an empty list gives an empty list.
 */
fun List<RankedRalrivio>.mapToEntity(): List<RalrivioEntity> {
    return map { it.mapToEntity() }
}

/**
 * Element-wise inverse of the list mapper above, with the same order and size.
 */
fun List<RalrivioEntity>.mapToModel(): List<RankedRalrivio> {
    return map { it.mapToModel() }
}

/** mapToModel in the call form, for a possibly missing entity: null maps to null. */
@JvmName("mapToModelOrNull")
fun mapToModel(entity: RalrivioEntity?): RankedRalrivio? = entity?.mapToModel()
