/*
 * Holds the premium plans read from the user_premium_plans JSON key, as a nullable list.
 */
package com.calnonia.data.premium.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.premium.api.model.PremiumUserPlanApiModel

data class PremiumUserPlansResponse(
    @SerializedName("user_premium_plans") val userPremiumPlans: List<PremiumUserPlanApiModel>?
)
