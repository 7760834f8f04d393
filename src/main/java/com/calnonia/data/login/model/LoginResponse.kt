/*
 * Login reply with an access token and a user, both nullable, so callers must check each before
 * use.
 */
package com.calnonia.data.login.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.user.model.UserApiModel

class LoginResponse (
    @SerializedName("access_token") val accessToken: AccessToken?,
    @SerializedName("user") val user: UserApiModel?,
)
