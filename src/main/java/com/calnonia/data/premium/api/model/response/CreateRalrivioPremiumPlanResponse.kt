package com.calnonia.data.premium.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.premium.api.model.PremiumRalrivioPlanApiModel

/**
 * Wraps the created plan, read from the ralrivio_premium_plan JSON key.
 */
data class CreateRalrivioPremiumPlanResponse(
    @SerializedName("ralrivio_premium_plan") val plan: PremiumRalrivioPlanApiModel
)
