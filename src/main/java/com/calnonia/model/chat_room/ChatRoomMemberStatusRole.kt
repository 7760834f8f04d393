/*
 * Chat room member roles, with a lenient name parser and one-role predicate helpers.
 */
package com.calnonia.model.chat_room

enum class ChatRoomMemberStatusRole {
    UNDEFINED,
    OWNER,
    MODERATOR,
    MEMBER,
    ADMIN;

    companion object {
        /**
         * Case is ignored, and null or unknown names map to UNDEFINED.
         */
        fun getFromName(name: String?): ChatRoomMemberStatusRole {
            return values().firstOrNull { element ->
                element.name.equals(other = name, ignoreCase = true)
            } ?: UNDEFINED
        }

        fun owner(type: ChatRoomMemberStatusRole): Boolean {
            return type == OWNER
        }

        fun moderator(type: ChatRoomMemberStatusRole): Boolean {
            return type == MODERATOR
        }

        /**
         * True for every role except UNDEFINED, so an unparsed or missing role counts as not
         * joined. For example, getFromName(null) is not joined.
         */
        fun joined(type: ChatRoomMemberStatusRole): Boolean {
            return type == OWNER || type == MODERATOR || type == MEMBER || type == ADMIN
        }

        fun admin(type: ChatRoomMemberStatusRole): Boolean {
            return type == ADMIN
        }
    }
}
