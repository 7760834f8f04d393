/*
 * Lists chat room access modes; getFromName matches a name ignoring case, and a null or unknown
 * name gives UNDEFINED.
 */
package com.calnonia.model.chat_room

enum class ChatRoomAccessMode {
    UNDEFINED,
    PUBLIC,
    PREMIUM;

    companion object {
        fun getFromName(value: String?): ChatRoomAccessMode {
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNDEFINED
        }
    }
}
