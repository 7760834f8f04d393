/*
 * Resolves a platform code to an enum constant ignoring case; null or unknown codes give
 * UNDEFINED.
 */
package com.calnonia.model.premium

enum class PremiumRalrivioPlanPlatform {
    UNDEFINED, MOBILE, WEB;

    companion object {
        fun getFromCode(code: String?): PremiumRalrivioPlanPlatform {
            return values().find { it.name.equals(code, true) } ?: UNDEFINED
        }
    }
}
