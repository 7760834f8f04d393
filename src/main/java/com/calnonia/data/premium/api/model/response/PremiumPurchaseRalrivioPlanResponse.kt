/*
 * Holds the user premium plan from user_premium_plan and the store IDs of processed purchases,
 * which may be null.
 */
package com.calnonia.data.premium.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.premium.api.model.PremiumUserPlanApiModel

data class PremiumPurchaseRalrivioPlanResponse(
    @SerializedName("user_premium_plan") val userPremiumPlan: PremiumUserPlanApiModel,
    @SerializedName("processed_purchases_store_ids") val purchaseIds: List<String>?
)
