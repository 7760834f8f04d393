/*
 * Copies each dashboard and share URL from the API model into the domain RalrivioLinks one to one,
 * with no conversion or defaults.
 */
package app.mapper

import com.calnonia.data.user.model.RalrivioLinksApiModel
import com.calnonia.model.user.RalrivioLinks

fun RalrivioLinksApiModel.toRalrivioLinks() = RalrivioLinks(
    dashboardUrl = dashboardUrl,
    earningsDashboardUrl = earningsDashboardUrl,
    payoutsDashboardUrl = payoutsDashboardUrl,
    sharePremiumUrl = sharePremiumUrl,
    shareChannelUrl = shareChannelUrl,
    shareChatUrl = shareChatUrl
)
