/*
 * Extra error data; Gson fills blockedUntil from the blocked_until key as an unparsed string.
 */
package com.calnonia.data.base.api.error.model

import com.google.gson.annotations.SerializedName

data class BaseErrorExtra(
    @SerializedName("blocked_until") val blockedUntil: String? = null
)
