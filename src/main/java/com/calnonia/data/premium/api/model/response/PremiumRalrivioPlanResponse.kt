package com.calnonia.data.premium.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.premium.api.model.PremiumPlanApiModel
import com.calnonia.data.premium.api.model.PremiumRalrivioPlanApiModel

/**
 * Carries both ralrivio plans and templates; either list may be null independently.
 */
data class PremiumRalrivioPlanResponse(
    @SerializedName("ralrivio_premium_plans") val plans: List<PremiumRalrivioPlanApiModel>?,
    @SerializedName("templates") val templates: List<PremiumPlanApiModel>?
)
