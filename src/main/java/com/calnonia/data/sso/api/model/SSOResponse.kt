/*
 * Holds the single otp string carried by an SSO response.
 */
package com.calnonia.data.sso.api.model

data class SSOResponse(
    val otp: String
)
