package app.extensions

import app.status.SpacePremiumStatus
import com.calnonia.model.spaces.SpaceModel

/**
 * The follower's premium state in this space, or null when there is none to show: a premium that
 * ends within five days will expire soon, a premium that has run out is expired, and without
 * premium a section with plans in promotion shows the promotion.
 */
fun SpaceModel.premiumStatus(): SpacePremiumStatus? {
    val remainingDays = userPremiumRemainingDays ?: 0
    return when {
        isPremium() && isPremiumLessThanFiveDays() -> SpacePremiumStatus.PREMIUM_WILL_EXPIRE_SOON
        !isPremium() && remainingDays < 0 -> SpacePremiumStatus.PREMIUM_EXPIRED
        !isPremium() && sections.orEmpty().any { it.hasInPromotionPlans } -> SpacePremiumStatus.PREMIUM_IN_PROMOTION
        else -> null
    }
}
