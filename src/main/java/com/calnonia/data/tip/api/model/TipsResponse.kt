/*
 * Parses a tips feed with Gson and joins each tip to its matches, bookie and ralrivio profile to
 * build a TipsBundle. getTipsRowBundleList takes bookie entities from the caller and fills a copy
 * of each tip, keeping the order of tips.
 */
package com.calnonia.data.tip.api.model

import bookie.mapping.toBookie
import com.google.gson.annotations.SerializedName
import com.calnonia.data.bookie.room.model.BookieEntity
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.tip.TipsBundle

data class TipsResponse(
    @SerializedName("tips") val tips: List<Tip>,
    @SerializedName("tipsters") val tipsters: List<RalrivioProfileApiModel>,
    @SerializedName("matches") val matches: List<Match>?,
    @SerializedName("counters") val counters: TipsListCountersApiModel?
) {
    fun getTipsRowBundleList(bookies: List<BookieEntity>): TipsBundle {
        val tipRows = mutableListOf<TipRowBundle>()
        tips.forEach { tip ->
            val tipMatches = matches?.let {
                mutableListOf<Match>().apply {
                    it.forEach {
                        if (tip.matchIDs?.contains(it.id) == true) {
                            add(it)
                        }
                    }
                }
            }
            // The first bookie with the same id wins; no match or no bookieButton leaves bookie
            // null.
            val bookie = bookies.firstOrNull { it.id == tip.bookieButton?.bookieId }
            val populatedTip = tip.copy(
                bookie = bookie?.toBookie(),
                matches = tipMatches
            )
            // Tips without a known ralrivio are skipped
            val ralrivio = tipsters.firstOrNull { it.id == tip.ralrivioId } ?: return@forEach
            tipRows.add(TipRowBundle(populatedTip, ralrivio.mapToRankedRalrivio()))

        }
        val lists = TipsBundle(
            tips = tipRows,
            counters = this.counters?.mapToModel()
        )
        return lists
    }
}
