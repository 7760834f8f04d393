/*
 * Sign-up reply carrying the new user and access token; either may be null.
 */
package com.calnonia.data.signup.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.login.model.AccessToken
import com.calnonia.data.user.model.UserApiModel

data class SignUpResponse(
    val user: UserApiModel?,
    @SerializedName("access_token")
    val accessToken: AccessToken?
)
