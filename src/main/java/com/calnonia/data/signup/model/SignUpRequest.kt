/*
 * Sign-up payload that Gson serializes, renaming annotated fields to snake_case keys.
 */
package com.calnonia.data.signup.model

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    val email: String = "",
    val password: String = "",
    @SerializedName("confirmed_password")
    val confirmedPassword: String = "",
    @SerializedName("terms_accepted")
    val termsAccepted: Boolean = true,
    @SerializedName("deeplink")
    val deeplink: String? = null
)
