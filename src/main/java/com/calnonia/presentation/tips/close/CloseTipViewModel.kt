/*
 * Holds the state for closing a tip. setTip caches the tip's valid match forecasts and matches,
 * and correction bundles are built from them by position. upsertCorrection keeps one correction
 * per forecast and publishes the list through LiveData. setTip must run before any bundle lookup,
 * because both lists are lateinit.
 */
package com.calnonia.presentation.tips.close

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.model.tip.correct.CorrectionLiveBundle

class CloseTipViewModel : ViewModel() {
    private lateinit var validMatches: List<Match>
    private lateinit var validMatchForecasts: List<MatchForecast>
    private var correctionStarted: Boolean = false

    private val corrections: MutableList<CorrectionBundle> = ArrayList()
    private var tip: Tip? = null
    private var isLive: Boolean = false
    private var liveBundle: CorrectionLiveBundle? = null
    /**
     * Starts as an empty list and changes only in upsertCorrection, which assigns the corrections
     * list itself.
     */
    private val correctionBundles = MutableLiveData<List<CorrectionBundle>>(listOf())

    fun setCorrectionStarted(
        value: Boolean
    ) {
        correctionStarted = value
    }

    fun setLiveBundle(value: CorrectionLiveBundle) {
        liveBundle = value
    }

    fun setTip(value: Tip) {
        tip = value
        isLive = value.isLive()
        validMatchForecasts = value.validMatchForecasts()
        validMatches = value.matchesOrEmpty()
    }

    fun getTip() = tip

    fun isCorrectionStarted() = correctionStarted

    fun getCorrectionBundles() = correctionBundles

    fun getCorrections() = corrections

    // Replaces the correction for the same forecast in place, or appends it if there is none yet.
    fun upsertCorrection(correction: CorrectionBundle) {
        // Example: with corrections for forecasts f1 and f2, upserting a new f2 correction finds
        // position 1, removes the old one and inserts at 1, giving [f1, new f2]. A correction for
        // f3 is appended at the end.
        val foundCorrection =
            corrections.firstOrNull { it.matchForecast.id == correction.matchForecast.id }
        val foundPosition = foundCorrection?.let { corrections.indexOf(it) } ?: -1

        foundCorrection?.let {
            corrections.remove(it)
        }

        if (foundPosition != -1) {
            corrections.add(foundPosition, correction)
        } else {
            corrections.add(correction)
        }

        correctionBundles.value = corrections
    }

    fun getLiveBundle() = liveBundle

    fun getFirstCorrectionBundle(): CorrectionBundle? {
        val matchForecast = validMatchForecasts.firstOrNull()
        return buildCorrectionBundle(
            matchForecast = matchForecast,
            matchNumber = 1
        )
    }

    private fun buildCorrectionBundle(
        matchForecast: MatchForecast?,
        matchNumber: Int
    ): CorrectionBundle? {
        if (matchForecast == null) return null

        // Returns null when no valid match has the forecast's matchId. position is the 1-based
        // number passed in, and totalMatches counts all valid forecasts, so the first of four
        // forecasts gets position 1 of 4.
        return matchForecast?.let { mf ->
            validMatches.firstOrNull { it.id == mf.matchId }?.let { match ->
                return CorrectionBundle(
                    matchForecast = mf, match = match, position = matchNumber,
                    totalMatches = validMatchForecasts.size
                )
            }
        }
    }

    fun getCorrectionBundleAt(index: Int): CorrectionBundle? {
        var matchForecast: MatchForecast? = null
        val nextIndex: Int? = index

        if (nextIndex != null) {
            matchForecast = validMatchForecasts?.getOrNull(nextIndex)
        }

        // An index outside the forecast list gives a null forecast here and a null bundle below.
        // For index 2 of three forecasts, realIndex is 2 and matchNumber is 3.
        val realIndex = matchForecast?.let { mf ->
            validMatchForecasts?.indexOf(mf)
        } ?: -1

        return buildCorrectionBundle(
            matchForecast = matchForecast,
            matchNumber = realIndex + 1
        )
    }
}
