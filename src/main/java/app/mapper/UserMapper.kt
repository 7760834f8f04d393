/*
 * Converts the API user into the domain User, replacing missing strings with empty ones and
 * missing flags with false, and mapping the nested links and odds format.
 */
package app.mapper

import com.calnonia.data.user.model.UserApiModel
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.user.User

/**
 * The id is asserted with !!, so a response without one throws NullPointerException; verifiedAt,
 * youtubeUrl and the other unchecked fields pass through as they are.
 */
fun UserApiModel.toUser() = User(
    id = id!!,
    username = username.orEmpty(),
    email = email.orEmpty(),
    avatarUrl = avatarUrl.orEmpty(),
    ralrivio = ralrivio ?: false,
    createdAt = createdAt.orEmpty(),
    updatedAt = updatedAt.orEmpty(),
    verifiedAt = verifiedAt,
    facebook = hasFacebook ?: false,
    oddsFormat = TipOddFormatType.getFromName(oddsFormat),
    silenceInAppNotifications = silenceInAppNotifications,
    profileStatsPeriod = profileStatsPeriod,
    ralrivioLinks = ralrivioLinks?.toRalrivioLinks(),
    youtubeUrl = youtubeUrl,
    youtubeUrlPremium = youtubeUrlPremium,
    mainTab = mainTab,
    tipsPricingTier = tipsPricingTier,
    ralrivioReferralCode = ralrivioReferralCode
)
