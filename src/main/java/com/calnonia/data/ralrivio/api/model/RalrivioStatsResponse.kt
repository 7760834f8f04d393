/*
 * Wraps the stats object, which Gson leaves null when the key is absent.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioStatsResponse(
    @SerializedName("ralrivio_stats") val stats: RalrivioStatsApiModel?,
)
