package app.status

/**
 * The premium states of a space for its follower are the premium entries of the channel status
 * banner: PREMIUM_EXPIRED, PREMIUM_WILL_EXPIRE_SOON and PREMIUM_IN_PROMOTION.
 */
typealias SpacePremiumStatus = status.TipsterStatus
