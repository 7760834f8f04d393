/*
 * Holds premium plan templates read from the templates JSON key, as a nullable list.
 */
package com.calnonia.data.premium.api.model.response

import com.google.gson.annotations.SerializedName
import com.calnonia.data.premium.api.model.PremiumPlanApiModel

data class PremiumPlanResponse(@SerializedName("templates") val plans: List<PremiumPlanApiModel>?)
