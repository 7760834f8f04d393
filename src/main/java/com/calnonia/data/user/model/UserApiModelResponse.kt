/*
 * Wraps the user object found under the top-level "user" key.
 */
package com.calnonia.data.user.model

data class UserApiModelResponse(
    val user: UserApiModel
)
