package com.calnonia.data.ralrivio.api.model

import R8.c_2

/**
 * Stats may be null; check before calling mapToModel.
 */
data class RalrivioStatsResponse(
    @c_2("ralrivio_stats") val stats: RalrivioStatsApiModel?,
)
