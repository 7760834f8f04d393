/*
 * Lists space section kinds and maps name strings onto them.
 */
package com.calnonia.model.spaces

enum class SpaceSectionType {
    UNDEFINED,
    PUBLIC_CHANNEL,
    PREMIUM_CHANNEL,
    CHAT,
    CHAT_PREMIUM;

    companion object {
        fun getFromName(name: String?): SpaceSectionType {
            // Matching ignores case, so "chat" gives CHAT; null or unknown names give UNDEFINED.
            return SpaceSectionType.entries.find { it.name.equals(name, ignoreCase = true) } ?: UNDEFINED
        }
    }

    fun isPremium() = this == PREMIUM_CHANNEL || this == CHAT_PREMIUM
}
