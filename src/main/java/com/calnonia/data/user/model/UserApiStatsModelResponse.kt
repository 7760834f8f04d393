/*
 * Wraps the UserApiStats object that Gson finds under the user_stats key of a response.
 */
package com.calnonia.data.user.model

import com.google.gson.annotations.SerializedName

data class UserApiStatsModelResponse(
    @SerializedName("user_stats")
    val userStats: UserApiStats
)
