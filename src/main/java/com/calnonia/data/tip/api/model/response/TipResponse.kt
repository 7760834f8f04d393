/*
 * Gson model for a single tip together with its ralrivio profile and optional matches, which
 * getTipRowBundle turns into one TipRowBundle.
 */
package com.calnonia.data.tip.api.model.response

import app.tip.mapper.toMatch
import app.tip.mapper.toTip

import com.google.gson.annotations.SerializedName

import com.calnonia.data.tip.api.model.MatchApiModel
import com.calnonia.data.tip.api.model.TipApiModel
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.TipRowBundle

data class TipResponse(
    @SerializedName("tip")
    val tip: TipApiModel,
    @SerializedName("ralrivio")
    val ralrivio: RalrivioProfileApiModel,
    @SerializedName("matches")
    val matches: List<MatchApiModel>?
) {

    /**
     * Every match in the response is attached to the tip, with no filtering by ID; a null matches
     * list becomes an empty list.
     */
    fun getTipRowBundle(): TipRowBundle {
        return TipRowBundle(
            tip.toTip(matches?.map { it.toMatch() } ?: emptyList()),
            ralrivio.mapToRankedRalrivio()
        )
    }
}
