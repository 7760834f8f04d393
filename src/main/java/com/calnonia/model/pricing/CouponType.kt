/*
 * Each entry bundles a tier code, a braze value and two color strings. The companion looks an
 * entry up by enum name or by tier, falling back to UNDEFINED.
 */
package com.calnonia.model.pricing

enum class CouponType(
    val tier: String,
    val braze: String,
    val primaryColor: String,
    val secondaryColor: String
) {
    /**
     * Fallback entry that both lookups return when nothing matches.
     */
    UNDEFINED("", "", "#e89e26", "#e89e26"),
    SMALL(
        tier = "com.calnonia.tier.005",
        braze = "005",
        primaryColor = "#ff27de83",
        secondaryColor = "#ff14e56e"
    ),
    MEDIUM(
        tier = "com.calnonia.tier.010",
        braze = "010",
        primaryColor = "#ff21e3e3",
        secondaryColor = "#ff0097ff"
    ),
    BIG(
        tier = "com.calnonia.tier.020",
        braze = "020",
        primaryColor = "#ffbe27de",
        secondaryColor = "#ff8227de"
    );

    companion object {

        /**
         * Matches the enum constant name, ignoring case, so "medium" gives MEDIUM. Null or unknown
         * input gives UNDEFINED.
         */
        fun getFromName(name: String?): CouponType =
            entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED

        /**
         * Compares case-insensitively against each entry's tier string. Null or unmatched input
         * gives UNDEFINED.
         */
        fun getFromTier(tier: String?): CouponType =
            entries.firstOrNull { it.tier.equals(tier, true) } ?: UNDEFINED
    }
}
