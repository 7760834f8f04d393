package com.calnonia.data.tip.api.model.response

import app.tip.mapper.toMatch
import app.tip.mapper.toTip

import mapping.toModel

import com.google.gson.annotations.SerializedName

import com.calnonia.data.tip.api.model.MatchApiModel
import com.calnonia.data.tip.api.model.TipApiModel
import com.calnonia.data.tip.api.model.VerifiedBookieApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsBookiesFilterBundle

data class NordeVelResponse(
    @SerializedName("tips")
    val tips: List<TipApiModel>,
    @SerializedName("tipsters")
    val tipsters: List<RalrivioProfileApiModel>,
    @SerializedName("matches")
    val matches: List<MatchApiModel>?,
    @SerializedName("verified_bookies")
    val bookiesOrders: List<VerifiedBookieApiModel>?
) {
    /**
     * Joins each tip with its matches and ralrivio by ID. Rows keep the order of tips, minus any
     * tip that is dropped.
     */
    fun getTipsRowBundleList(): TipsBookiesFilterBundle {
        val list = mutableListOf<TipRowBundle>()
        // A match is attached only if its id is in the tip's matchIDs. Null matchIDs or null
        // matches give an empty list.
        tips.forEach { tipModel ->
            val tipMatches = matches
                ?.filter { matchModel ->
                    tipModel.matchIDs?.contains(matchModel.id) == true
                }
                ?.map { it.toMatch() }
                ?: emptyList()
            val tip = tipModel.toTip(tipMatches)
            // find returns the first ralrivio with that id, so any duplicates after it are ignored.
            val ralrivioProfileApiModel = tipsters.find { it.id == tipModel.ralrivioId }

            // Tips whose ralrivio is not in the response are skipped
            ralrivioProfileApiModel?.let { ralrivioProfileApiModel: RalrivioProfileApiModel ->
                val rankedRalrivio = ralrivioProfileApiModel.mapToRankedRalrivio()
                list.add(
                    TipRowBundle(tip, rankedRalrivio)
                )
            }
        }
        // A missing "verified_bookies" key yields an empty bookie list, never null.
        val bookiesOrderList = bookiesOrders ?: emptyList()

        return TipsBookiesFilterBundle(
            list,
            bookiesOrderList.map { it.toModel() }
        )
    }
}
