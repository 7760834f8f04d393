/*
 * Lists the kinds of media item and offers a lenient lookup by name.
 */
package com.calnonia.model.media_files

enum class MediaModelType {
    UNDEFINED, AUDIO, VIDEO, IMAGE;

    companion object {
        /**
         * The match ignores case; null or unknown names give UNDEFINED.
         */
        fun getTypeFromName(name: String?): MediaModelType {
            return MediaModelType.entries.firstOrNull { it.name.equals(name, true) } ?: UNDEFINED
        }
    }
}
