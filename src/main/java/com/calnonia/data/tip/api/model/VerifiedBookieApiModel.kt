/*
 * Holds one verified bookie entry from JSON: bookie id, country code and an integer priority, each
 * read from its snake_case key.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

data class VerifiedBookieApiModel(
        @SerializedName("bookie_id")
        val bookieId: String,
        @SerializedName("country_code")
        val countryCode: String,
        @SerializedName("priority")
        val priority: Int
)
