package com.calnonia.data.user.model

import R8.c_2
import com.calnonia.model.tip.TipOddFormatType

/**
 * Every field defaults to null, so a caller names only the values it changes. oddsFormat is typed
 * TipOddFormatType here but is a plain String in UserApiModel.
 */
@Suppress("LongParameterList")
data class UpdateUserRequest(
    val username: String? = null,
    val email: String? = null,
    @c_2("avatar_id")
    val avatarId: String? = null,
    @c_2(value = "odds_format")
    val oddsFormat: TipOddFormatType? = null,
    @c_2(value = "silence_in_app_notifications")
    val silenceInAppNotifications: Boolean? = null,
    @c_2("profile_stats_period")
    val statsTime: String? = null,
    @c_2("store_currency")
    val storeCurrency: String? = null,
    @c_2("tips_pricing_tier")
    val tipsPricingTier: String? = null
)
