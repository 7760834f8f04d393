package com.calnonia.data.tip.api.model.request

import com.google.gson.annotations.SerializedName

/**
 * Finishes a tip. Every field is nullable, and results maps strings to strings.
 */
data class FinishTipRequest(
    @SerializedName("match_forecast_results")
    val results: Map<String, String>?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("rate")
    val rate: Float?
)

/**
 * The request in FinishTipUseCase's terms: the corrections by match forecast id, the live tip's
 * result (note) and its rate (valid stake).
 */
fun FinishTipRequest(mfCorrections: Map<String?, String>?, note: String?, tipValidStake: Float?) =
    FinishTipRequest(results = mfCorrections?.mapKeys { it.key.orEmpty() }, result = note, rate = tipValidStake)
