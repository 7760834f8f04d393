/*
 * Gson response with a tip, its ralrivio profile and nullable matches, which getTipRowBundle
 * combines into a TipRowBundle with the ranked profile.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle

data class TipResponse(
    @SerializedName("tip")
    val tip: Tip,
    @SerializedName("ralrivio")
    val ralrivio: RalrivioProfileApiModel,
    @SerializedName("matches")
    val matches: List<Match>?
) {
    /**
     * copy sets the tip's matches from this response, so a null matches field clears any the tip
     * held.
     */
    fun getTipRowBundle(): TipRowBundle {
        return TipRowBundle(
            tip.copy(matches = matches),
            ralrivio.mapToRankedRalrivio()
        )
    }

}
