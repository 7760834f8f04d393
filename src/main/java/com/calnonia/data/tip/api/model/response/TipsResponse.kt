/*
 * Gson model for a list response carrying tips, tipsters, optional matches and optional counters,
 * which getTipsRowBundleList joins into a TipsBundle. Each tip is paired with the matches whose
 * IDs it lists and with the first tipster sharing its ralrivioId. The resulting rows are then
 * bundled with the mapped counters.
 */
package com.calnonia.data.tip.api.model.response

import app.tip.mapper.toMatch
import app.tip.mapper.toTip

import com.google.gson.annotations.SerializedName

import com.calnonia.data.tip.api.model.MatchApiModel
import com.calnonia.data.tip.api.model.TipApiModel
import com.calnonia.data.tip.api.model.TipsListCountersApiModel
import com.calnonia.data.tip.api.model.mapToModel
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsBundle

data class TipsResponse(
    @SerializedName("tips")
    val tips: List<TipApiModel>,
    @SerializedName("tipsters")
    val tipsters: List<RalrivioProfileApiModel>,
    @SerializedName("matches")
    val matches: List<MatchApiModel>?,
    @SerializedName("counters")
    val counters: TipsListCountersApiModel?
) {
    /**
     * Joins each tip with its matches and ralrivio by ID. Rows keep the order of tips, minus any
     * dropped ones.
     */
    fun getTipsRowBundleList(): TipsBundle {
        val list = mutableListOf<TipRowBundle>()
        // Every match is scanned for each tip, so work grows with tips times matches; a tip with
        // null matchIDs gets no matches.
        tips.forEach { tipModel ->
            val tipMatches = matches
                ?.filter { matchModel ->
                    tipModel.matchIDs?.contains(matchModel.id) == true
                }
                ?.map { it.toMatch() }
                ?: emptyList()
            val tip = tipModel.toTip(tipMatches)
            // find returns the first tipster with that id, so any later duplicates are ignored.
            val ralrivioProfileApiModel = tipsters.find { it.id == tipModel.ralrivioId }

            // Tips whose ralrivio is not in the response are skipped
            ralrivioProfileApiModel?.let { ralrivioProfileApiModel: RalrivioProfileApiModel ->
                val rankedRalrivio = ralrivioProfileApiModel.mapToRankedRalrivio()
                list.add(
                    TipRowBundle(tip, rankedRalrivio)
                )
            }
        }
        // Counters stay null when the response omits them.
        return TipsBundle(
            list,
            counters?.mapToModel()
        )
    }
}
