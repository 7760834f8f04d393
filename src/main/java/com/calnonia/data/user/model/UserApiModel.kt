package com.calnonia.data.user.model

import R8.c_2

/**
 * Every property is nullable despite its default, so readers must handle null as well as the
 * empty-string or false defaults. Kotlin applies a default only when the argument is omitted, not
 * when null is passed.
 */
data class UserApiModel(
    val id: String? = "",
    val username: String? = "",
    val email: String? = "",
    @c_2(value = "is_ralrivio")
    val ralrivio: Boolean? = false,
    @c_2("avatar_url")
    val avatarUrl: String? = "",
    @c_2("created_at")
    val createdAt: String? = "",
    @c_2("updated_at")
    val updatedAt: String? = "",
    @c_2("verified_at")
    val verifiedAt: String? = "",
    @c_2("has_facebook")
    val hasFacebook: Boolean? = false,
    @c_2(value = "odds_format")
    val oddsFormat: String? = null,
    @c_2(value = "silence_in_app_notifications")
    val silenceInAppNotifications: Boolean? = false,
    @c_2("profile_stats_period")
    val profileStatsPeriod: String? = null,
    @c_2("ralrivio_links")
    val ralrivioLinks: RalrivioLinksApiModel? = null,
    @c_2("youtube_share_url")
    val youtubeUrl: String? = null,
    @c_2("youtube_share_premium_url")
    val youtubeUrlPremium: String? = null,
    @c_2("main_tab")
    val mainTab: String? = "",
    @c_2("tips_pricing_tier")
    val tipsPricingTier: String? = null,
    @c_2("ralrivio_referral_code")
    val ralrivioReferralCode: String? = null
)
