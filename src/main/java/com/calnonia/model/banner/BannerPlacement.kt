/*
 * Lists the banner slots and maps a name to a slot, ignoring case.
 */
package com.calnonia.model.banner

enum class BannerPlacement {
    UNDEFINED,
    TIPSTERS,
    CHAT,
    EXPLORE,
    TIPS_1,
    TIPS_2,
    ;

    companion object {
        fun getFromName(name : String?) : BannerPlacement {
            for (placement in values()) {
                if (placement.name.equals(name, true)) {
                    return  placement
                }
            }
            // Null or unmatched names end here, while "chat" gives CHAT.
            return UNDEFINED
        }
    }
}
