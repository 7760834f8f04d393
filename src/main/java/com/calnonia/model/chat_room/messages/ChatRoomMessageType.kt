/*
 * Lists message kinds and maps ordinals or case-insensitive names back to entries.
 */
package com.calnonia.model.chat_room.messages

enum class ChatRoomMessageType {
    UNDEFINED,
    TEXT,
    TEXT_WRITER,
    IMAGE,
    IMAGE_WRITER,
    AUDIO,
    AUDIO_WRITER,
    VIDEO,
    VIDEO_WRITER,
    NEW_POLL,
    ;

    companion object {
        /**
         * Out-of-range ordinals throw IndexOutOfBoundsException.
         */
        fun getFromOrdinal(ordinal: Int): ChatRoomMessageType {
            return entries[ordinal]
        }

        /**
         * Null or unknown names give UNDEFINED; for example, "image" gives IMAGE.
         */
        fun getTypeFromName(type: String?): ChatRoomMessageType {
            return entries.find { it.name.equals(type, ignoreCase = true) }
                ?: UNDEFINED
        }
    }
}
