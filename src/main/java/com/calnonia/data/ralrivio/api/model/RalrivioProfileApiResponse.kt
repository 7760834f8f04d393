package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

import com.calnonia.data.media_files.model.MediaFileApiModel
import com.calnonia.data.premium.api.model.PremiumUserPlanApiModel

/**
 * Combined profile response: ralrivio data, stats, weekly stats, media files and the user's premium plan.
 */
data class RalrivioProfileApiResponse(
    @SerializedName("ralrivio")
    val ralrivio: RalrivioProfileApiModel,

    @SerializedName("ralrivio_stats")
    val ralrivioStats: RalrivioStatsApiModel?,

    @SerializedName("ralrivio_weekly_stats")
    val weeklyStats: List<RalrivioWeeklyStatsApiModel>?,

    @SerializedName("media_files")
    val mediaFiles: List<MediaFileApiModel>?,

    @SerializedName("user_premium_plan")
    val userPremiumPlan: PremiumUserPlanApiModel?,
)
