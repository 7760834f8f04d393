/*
 * Describes the JSON shape of one space as Gson reads it; each property is bound to its wire key
 * by @SerializedName, so Kotlin names such as avatarUrl can differ from keys such as image_url.
 */
package com.calnonia.data.spaces.api.model

import com.google.gson.annotations.SerializedName
import app.owner.OwnerApiModel

/**
 * Nullable types mark keys that may be absent or null. Gson fills fields by reflection without
 * enforcing Kotlin non-null types, so a missing key can still leave a non-null String null.
 * Renaming a property is harmless, but changing a key string breaks that field.
 */
data class SpaceApiModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val avatarUrl: String,
    @SerializedName("header_background_image_url") val headerBackgroundImageUrl: String,
    @SerializedName("status_id") val statusId: String?,
    @SerializedName("status_updated_at") val statusUpdatedAt: String?,
    @SerializedName("alias") val alias: String,
    @SerializedName("share_links") val shareLinks: SpaceShareLinksApiModel,
    @SerializedName("visibility_status") val visibilityStatus: String?,
    @SerializedName("is_ralrivio_online") val isRalrivioOnline: Boolean?,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("last_activity_at") val lastActivityAt: String?,
    @SerializedName("last_message") val lastMessage: ChannelMessageApiModel?,
    @SerializedName("sections")  val sections: List<SpaceSectionApiModel>?,
    @SerializedName("followed") val followed: Boolean,
    @SerializedName("notifications_settings") val notifications: ChannelNotificationStatusApiModel?,
    @SerializedName("user_has_premium") val userHasPremium: Boolean?,
    @SerializedName("user_premium_remaining_days") val userPremiumRemainingDays: Int?,
    @SerializedName("has_new_activity") val hasNewActivity: Boolean,
    @SerializedName("is_challenge") val isChallenge: Boolean,
    @SerializedName("owners") val owners: List<OwnerApiModel>?,
)
