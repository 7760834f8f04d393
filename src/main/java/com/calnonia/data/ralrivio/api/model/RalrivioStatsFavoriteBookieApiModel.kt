/*
 * Gson reads one favourite-bookie entry, an id and a percentage, into this class.
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioStatsFavoriteBookieApiModel(
    @SerializedName("bookie_id") val bookieId: String,
    @SerializedName("percentage") val percentage: Float,
)
