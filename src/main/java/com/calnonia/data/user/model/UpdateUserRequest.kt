/*
 * Gson request body for a user-profile update. Every field is nullable and defaults to null, so
 * callers fill in only the settings they change.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName
import com.calnonia.model.tip.TipOddFormatType

/**
 * Silences the long-parameter-list warning for this eight-field constructor; each field maps to
 * one JSON key.
 */
@Suppress("LongParameterList")
data class UpdateUserRequest(
    val username: String? = null,
    val email: String? = null,
    @SerializedName("avatar_id")
    val avatarId: String? = null,
    @SerializedName(value = "odds_format")
    val oddsFormat: TipOddFormatType? = null,
    @SerializedName(value = "silence_in_app_notifications")
    val silenceInAppNotifications: Boolean? = null,
    @SerializedName("profile_stats_period")
    val statsTime: String? = null,
    @SerializedName("store_currency")
    val storeCurrency: String? = null,
    @SerializedName("tips_pricing_tier")
    val tipsPricingTier: String? = null
)
