/*
 * Holds one profile record as an immutable value: identity, ranking, status, media references, and
 * nested owners, sports, stats and weekly stats. Equality, hashing and copy come from the data
 * class.
 */
package com.calnonia.data.ralrivio.room.model

import androidx.annotation.Keep
import app.owner2.OwnerEntity
import com.calnonia.data.sport.room.model.SportEntity
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioWeeklyStats

/**
 * Most parameters default to an empty string, zero, false or null. Biography, premium, sportIds,
 * sports, deletedAt, the status fields, countryId, mediaFilesId, backgroundImageId, avatarId and
 * isChallenge have no default, so every constructor call must pass them, even if only as null.
 */
data class RalrivioEntity(
    val id: String = "",
    val name: String = "",
    val alias: String? = null,
    val avatarUrl: String = "",
    val rankingPosition: Int = 0,
    val biography: List<RalrivioBioSection>?,
    val premium: Boolean?,
    @Keep
    val bio: String = "",
    val rankingScore: Float = 0f,
    val sportIds: List<String>?,
    val sports: List<SportEntity>?,
    val deletedAt: String?,
    val statusId: String?,
    val statusUpdatedAt: String?,
    val statusCode: String?,
    val countryId: String?,
    val mediaFilesId: List<String>?,
    val backgroundImageId: String?,
    val avatarId: String?,
    @Keep
    val inTrial: Boolean? = null,
    val visibilityStatus: String? = null,
    val shareUrl: String? = null,
    val profileStatsPeriod: String? = null,
    val sharePremiumUrl: String? = null,
    val ralrivioReferralCode: String? = null,
    val isChallenge: Boolean,
    val owners: List<OwnerEntity>? = null,
    val stats: RalrivioStatsEmbeddedEntity? = null,
    val weeklyStats: List<RalrivioWeeklyStats>? = null,
    val mediaFiles: List<MediaModel>? = null,
    val onboarding: Boolean? = null,
    val subscribed: Boolean = false
)
