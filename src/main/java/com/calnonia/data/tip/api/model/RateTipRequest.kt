/*
 * Request body with one integer score; without SerializedName, Gson writes the key as score.
 */
package com.calnonia.data.tip.api.model

data class RateTipRequest(
    val score: Int
)
