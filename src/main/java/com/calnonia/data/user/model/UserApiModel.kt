/*
 * Gson model of a user as the API returns it, with JSON keys mapped to Kotlin names through
 * @SerializedName. Gson nests it inside UserApiModelResponse.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName

/**
 * Each parameter has a default, so Kotlin also generates a no-arg constructor. Gson can use it, so
 * keys absent from the JSON keep their defaults ("", false or null). An explicit JSON null still
 * yields null, which is why the types stay nullable.
 */
data class UserApiModel(
    val id: String? = "",
    val username: String? = "",
    val email: String? = "",
    @SerializedName(value = "is_ralrivio")
    val ralrivio: Boolean? = false,
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("updated_at")
    val updatedAt: String? = "",
    @SerializedName("verified_at")
    val verifiedAt: String? = "",
    @SerializedName("has_facebook")
    val hasFacebook: Boolean? = false,
    @SerializedName(value = "odds_format")
    val oddsFormat: String? = null,
    @SerializedName(value = "silence_in_app_notifications")
    val silenceInAppNotifications: Boolean? = false,
    @SerializedName("profile_stats_period")
    val profileStatsPeriod: String? = null,
    @SerializedName("ralrivio_links")
    val ralrivioLinks: RalrivioLinksApiModel? = null,
    @SerializedName("youtube_share_url")
    val youtubeUrl: String? = null,
    @SerializedName("youtube_share_premium_url")
    val youtubeUrlPremium: String? = null,
    @SerializedName("main_tab")
    val mainTab: String? = "",
    @SerializedName("tips_pricing_tier")
    val tipsPricingTier: String? = null,
    @SerializedName("ralrivio_referral_code")
    val ralrivioReferralCode: String? = null
)
