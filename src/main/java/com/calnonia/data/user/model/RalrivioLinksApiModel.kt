/*
 * Holds the dashboard and sharing URLs that Gson reads from snake_case keys. Every field is a
 * nullable String defaulting to null, so callers must handle any link being absent.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName

data class RalrivioLinksApiModel(
    @SerializedName(value = "dashboard_url")
    val dashboardUrl: String? = null,
    @SerializedName(value = "earnings_dashboard_url")
    val earningsDashboardUrl: String? = null,
    @SerializedName(value = "payouts_dashboard_url")
    val payoutsDashboardUrl: String? = null,
    @SerializedName(value = "share_premium_url")
    val sharePremiumUrl: String? = null,
    @SerializedName(value = "share_channel_url")
    val shareChannelUrl: String? = null,
    @SerializedName(value = "share_chat_url")
    val shareChatUrl: String? = null
)
