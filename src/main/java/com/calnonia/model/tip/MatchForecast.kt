/*
 * Parcelable forecast for one match; its helpers turn a missing market into an empty string and a
 * missing rate into zero.
 */
package com.calnonia.model.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchForecast(
    val id: String?,
    val matchId: String?,
    val market: String?,
    val pick: String?,
    val scope: String?,
    val newMarket: String?,
    val rate: Float?,
    val result: String?,
    val formattedOdds: TipFormattedOdd? = null
) : Parcelable {
    val validOlMarket: String
        get() = market ?: ""

    fun notValidResult(tipMatchResult: String?): Boolean {
        return result == null && tipMatchResult.isNullOrEmpty()
    }

    /**
     * The forecast's own result is used first, then the caller's string when that is null, and
     * UNDEFINED when both are null.
     */
    fun resultType(tipMatchResult: String?): TipResult {
        return if (result != null) {
            TipResult.getFromType(result)
        } else {
            if (tipMatchResult != null) TipResult.getFromType(tipMatchResult) else TipResult.UNDEFINED
        }
    }

    fun validRate(): Float {
        return rate ?: 0f
    }

    fun validResult() = result != null
}
