/*
 * Enumerates the row kinds of a chat list, from separators and welcome rows to message content and
 * upload states.
 */
package com.calnonia.model.message

enum class ChatViewType {
    UNDEFINED,

    HEADER,
    UNREAD_SEPARATOR,
    WELCOME,
    WELCOME_FOR_RALRIVIO,

    TEXT,
    IMAGE,
    AUDIO,
    NEW_TIP,
    VIDEO,
    VIDEO_LIVE,
    FINISHED_TIP,
    POLL,
    NEW_POLL,

    UPLOADING_AUDIO,
    UPLOADING_IMAGE,
    UPLOADING_VIDEO,

    UPLOADING_AUDIO_FAILED,
    UPLOADING_IMAGE_FAILED,
    UPLOADING_VIDEO_FAILED;

    companion object {
        /**
         * Maps by declaration position, so reordering constants changes results; out-of-range
         * values throw.
         */
        fun getFromOrdinal(value: Int): ChatViewType = entries[value]

        fun getTypeFromName(name: String?): ChatViewType {
            return entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED
        }
    }
}
