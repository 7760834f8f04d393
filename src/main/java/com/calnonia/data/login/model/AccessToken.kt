/*
 * Holds an access token, read from the JSON key value into token.
 */
package com.calnonia.data.login.model

import com.google.gson.annotations.SerializedName

data class AccessToken(
    @SerializedName("value") val token: String,
)
