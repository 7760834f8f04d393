/*
 * Read/write access state of a chat room member, which getFromName parses ignoring case.
 */
package com.calnonia.model.chat_room

enum class ChatRoomMemberStatusReadWriteStatus {
    UNDEFINED,
    ENABLED,
    BLOCKED;

    companion object {
        /**
         * Null or unknown names give UNDEFINED.
         */
        fun getFromName(name: String?): ChatRoomMemberStatusReadWriteStatus {
            return values().firstOrNull { element ->
                element.name.equals(other = name, ignoreCase = true)
            } ?: UNDEFINED
        }
    }
}
