package com.calnonia.data.ralrivio.api.model

import R8.c_2

import com.calnonia.data.media_files.model.MediaFileApiModel
import com.calnonia.data.premium.api.model.PremiumUserPlanApiModel

/**
 * Combined profile response: ralrivio data, stats, weekly stats, media files and the user's premium plan.
 */
data class RalrivioProfileApiResponse(
    @c_2("ralrivio")
    val ralrivio: RalrivioProfileApiModel,

    @c_2("ralrivio_stats")
    val ralrivioStats: RalrivioStatsApiModel?,

    @c_2("ralrivio_weekly_stats")
    val weeklyStats: List<RalrivioWeeklyStatsApiModel>?,

    @c_2("media_files")
    val mediaFiles: List<MediaFileApiModel>?,

    @c_2("user_premium_plan")
    val userPremiumPlan: PremiumUserPlanApiModel?,
)
