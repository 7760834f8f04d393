/*
 * Places where a content card can appear; getFromName ignores case, so "explore" gives EXPLORE,
 * and null or unknown names give UNDEFINED.
 */
package com.calnonia.model.banner

enum class ContentCardPlacement {
    UNDEFINED, TIPSTERS_PREMIUMCARD, TIPSTERS, EXPLORE,
    RALRIVIO_CHANNEL, TIPS, BOOKIES, TIP_DETAIL, PROMOTED_TIP, INAPP, TEST;

    companion object {
        fun getFromName(name: String?): ContentCardPlacement {
            return entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED
        }
    }

}
