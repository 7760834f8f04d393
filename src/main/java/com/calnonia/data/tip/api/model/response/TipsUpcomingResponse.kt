/*
 * Flattens an upcoming-tips payload, read by Gson through the serialized names, into a
 * TipsFilterBundle. getTipsRowBundleList walks the tips in order. It attaches to each tip the
 * matches its IDs reference and pairs it with the first tipster whose id equals its ralrivioId.
 * The optional filters are mapped on their own. Rows keep the tips' order, but any tip without a
 * tipster is left out.
 */
package com.calnonia.data.tip.api.model.response

import app.tip.mapper.toMatch
import app.tip.mapper.toTip
import app.tip.mapper.toTipsFilter
import com.google.gson.annotations.SerializedName
import com.calnonia.data.tip.api.model.MatchApiModel
import com.calnonia.data.tip.api.model.TipApiModel
import com.calnonia.data.tip.api.model.TipsFilterApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsFilterBundle

data class TipsUpcomingResponse(
    @SerializedName("tips")
    val tips: List<TipApiModel>,
    @SerializedName("tipsters")
    val tipsters: List<RalrivioProfileApiModel>,
    @SerializedName("matches")
    val matches: List<MatchApiModel>?,
    @SerializedName("filters")
    val filters: List<TipsFilterApiModel>?,
) {
    fun getTipsRowBundleList(): TipsFilterBundle {
        val tipRowBundleList = mutableListOf<TipRowBundle>()
        tips.forEach { tipApiModel ->
            // Keep only the matches referenced by this tip's match IDs
            val matchList = matches?.filter {
                // A tip with null matchIDs gets an empty match list, and a null matches field also
                // gives an empty list through the elvis fallback.
                tipApiModel.matchIDs?.contains(it.id) == true
            }?.map {
                it.toMatch()
            } ?: emptyList()

            val tip = tipApiModel.toTip(matchList)
            // If ralrivio IDs repeat, the first matching entry wins.
            val rankedRalrivio = tipsters.find {
                it.id == tipApiModel.ralrivioId
            }?.mapToRankedRalrivio()
            // Tips whose ralrivio is absent from tipsters are dropped, so the result can hold fewer
            // rows than tips.
            if (rankedRalrivio != null)
                tipRowBundleList.add(
                    TipRowBundle(
                        tip = tip,
                        ralrivio = rankedRalrivio
                    )
                )
        }

        // A missing filters field yields an empty filter list instead of failing.
        val filterList = (filters ?: emptyList()).map {
            it.toTipsFilter()
        }

        return TipsFilterBundle(tips = tipRowBundleList, filters = filterList)
    }
}
