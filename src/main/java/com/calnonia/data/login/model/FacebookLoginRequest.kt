/*
 * Login request body; token uses its property name as key, deeplink may be null.
 */
package com.calnonia.data.login.model

import com.google.gson.annotations.SerializedName

data class FacebookLoginRequest(
    val token: String,
    @SerializedName("deeplink") val deeplink: String?,
)
