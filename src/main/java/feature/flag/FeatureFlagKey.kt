/*
 * Names the known feature switches. fromName matches names case-insensitively, so "tutorials" maps
 * to TUTORIALS, and null or unknown names map to UNDEFINED.
 */
package feature.flag

enum class FeatureFlagKey {
    UNDEFINED,
    REMOVE_COINS,
    ENABLE_PREMIUM_TIERS,
    TIP_BOOKIE_BUTTON,
    MAIN_TIPS_FEED,
    CHATS_PREMIUM_BANNER,
    CONTENT_CARDS,
    TUTORIALS,
    WORLD_CUP_TIPS_SHORTCUT,
    SIGNUP_ONBOARDING,
    WEB_PURCHASE_CTA,
    RALRIVIO_PRICE_IN_USD_ENABLED,
    RALRIVIO_REFERRAL_CODES;

    companion object {
        fun fromName(name: String?): FeatureFlagKey {
            return FeatureFlagKey.entries.find { it.name.equals(name, ignoreCase = true) } ?: UNDEFINED
        }
    }
}
