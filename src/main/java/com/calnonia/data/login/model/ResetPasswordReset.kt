/*
 * Carries the email address for a password reset request.
 */
package com.calnonia.data.login.model

data class ResetPasswordReset(
    val email: String,
)
