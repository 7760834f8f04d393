/*
 * Holds one ralrivio's profit for a single year and week, as sent by the API.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioWeeklyStatsApiModel(
    @SerializedName("ralrivio_id")
    val ralrivioId: String,
    @SerializedName("year")
    val year: Int,
    @SerializedName("week")
    val week: Int,
    @SerializedName("profit")
    val profit: Float,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
