package com.calnonia.data.ralrivio.api.model

import R8.c_2

/**
 * Percentage is passed on unchanged, with no range check.
 */
data class RalrivioStatsFavoriteBookieApiModel(
    @c_2("bookie_id") val bookieId: String,
    @c_2("percentage") val percentage: Float,
)
