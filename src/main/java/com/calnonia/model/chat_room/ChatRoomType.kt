/*
 * Kinds of chat room, with case-insensitive name lookup that returns UNDEFINED for null or unknown
 * names.
 */
package com.calnonia.model.chat_room

enum class ChatRoomType {
    UNDEFINED,
    RALRIVIO,
    TOPIC;

    companion object {
        fun getFromName(name: String?): ChatRoomType {
            return values().firstOrNull { element ->
                element.name.equals(other = name, ignoreCase = true)
            } ?: UNDEFINED
        }
    }
}
