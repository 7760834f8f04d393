/*
 * Gson request body sending a string-to-string map of forecast results under
 * match_forecast_results.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

data class FinishTipRequest (
    @SerializedName("match_forecast_results")
    val results: Map<String,String>
)
