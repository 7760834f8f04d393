/*
 * Gson response model for one profile, whose @SerializedName keys map snake_case JSON fields onto
 * Kotlin properties; the sibling mapping extensions read it to build RankedRalrivio objects.
 * Several properties are renamed from their keys, such as has_premium to premium,
 * share_channel_url to shareUrl and referral_code to ralrivioReferralCode.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName
import app.owner.OwnerApiModel

/**
 * Gson fills fields by reflection without checking Kotlin nullability, so a response lacking id,
 * name or avatar_url still leaves null in those non-null properties.
 */
data class RalrivioProfileApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String,
    @SerializedName("biography")
    val biography: List<RalrivioBioSectionApiModel>?,
    @SerializedName("has_premium")
    val premium: Boolean?,
    @SerializedName("sport_ids")
    val sportIds: List<String>?,
    @SerializedName("deleted_at")
    val deletedAt: String?,
    @SerializedName("status_id")
    val statusId: String?,
    @SerializedName("status_updated_at")
    val statusUpdatedAt: String?,
    @SerializedName("country_id")
    val countryId: String?,
    @SerializedName("media_files_ids")
    val mediaFilesIds: List<String>?,
    @SerializedName("background_image_id")
    val backgroundImageId: String?,
    @SerializedName("avatar_id")
    val avatarId: String?,
    @SerializedName("visibility_status")
    val visibilityStatus: String?,
    @SerializedName("share_channel_url")
    val shareUrl: String?,
    @SerializedName("profile_stats_period")
    val profileStatsPeriod: String?,
    @SerializedName("share_premium_url")
    val sharePremiumUrl: String?,
    @SerializedName("referral_code")
    val ralrivioReferralCode: String?,
    @SerializedName("is_challenge")
    val isChallenge: Boolean?,
    @SerializedName("owners")
    val owners: List<OwnerApiModel>?
)
