/*
 * Reasons a member's read/write access can be blocked, with a name lookup that ignores case.
 */
package com.calnonia.model.chat_room

enum class ChatRoomMemberStatusBlockedReason {
    UNDEFINED,
    NEW_MEMBER,
    NON_PREMIUM,
    BANNED,
    SPAM;

    companion object {
        /**
         * Null or unmatched names fall back to UNDEFINED; for example, "spam" gives SPAM.
         */
        fun getFromName(name: String?): ChatRoomMemberStatusBlockedReason {
            return values().firstOrNull { element -> element.name.equals(other = name, ignoreCase = true) }
                ?: UNDEFINED
        }
    }
}
