/*
 * Gson maps plan_template_id to plantId and total_users to totalUsers for a plan template's user
 * count.
 */
package com.calnonia.data.premium.api.model

import com.google.gson.annotations.SerializedName

data class PremiumManageUsersApiModel(
    @SerializedName(value = "plan_template_id")
    val plantId: String,
    @SerializedName(value = "total_users")
    val totalUsers: Int
)
