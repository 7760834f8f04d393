/*
 * Gson model: the JSON key blocked_until fills blockedUntil, which stays null when missing.
 */
package com.calnonia.data.base.api.exception.extra

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SpammingChatBootExceptionExtra(
    @SerializedName("blocked_until")
    val blockedUntil: Date?
)
