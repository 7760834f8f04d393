/*
 * Defines the main tab choice, looked up case-insensitively, with CHANNELS for null or unknown
 * names.
 */
package com.calnonia.model.user

enum class UserMainTabType {
    TIPS, CHANNELS;

    companion object {
        fun getFromName(name: String?) : UserMainTabType {
            return entries.find { it.name.equals(name, true) }?:CHANNELS
        }
    }
}
