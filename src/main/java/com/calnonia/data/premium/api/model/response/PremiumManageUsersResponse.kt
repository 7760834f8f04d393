/*
 * Holds the per-plan user stats read from the stats JSON key, as a nullable list.
 */
package com.calnonia.data.premium.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.premium.api.model.PremiumManageUsersApiModel

data class PremiumManageUsersResponse(@SerializedName("stats") val usersPerPlanManage: List<PremiumManageUsersApiModel>?)
