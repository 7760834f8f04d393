/*
 * Media file kinds; names match ignoring case, unknown ones give UNDEFINED; null is not accepted.
 */
package com.calnonia.model.tip

enum class TipMediaFilesType {
    UNDEFINED, AUDIO, IMAGE, VIDEO;

    companion object {
        fun getFromName(name: String): TipMediaFilesType {
            return values().find { it.name.equals(name, true) } ?: UNDEFINED
        }
    }
}
