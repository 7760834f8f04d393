/*
 * Gson response holding a tip, its ralrivio profile, optional matches and a wallet;
 * getTipRowBundle merges them into a TipRowBundle, and the tipRowBundle property delegates to it,
 * so each read builds a new bundle.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName
import com.calnonia.data.ralrivio.api.model.RalrivioProfileApiModel
import com.calnonia.data.ralrivio.api.model.mapToRankedRalrivio
import com.calnonia.model.coin.CoinsWallet
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle

data class PurchaseTipResponse (
    @SerializedName("tip")
    val tip: Tip,
    @SerializedName("ralrivio")
    val ralrivio: RalrivioProfileApiModel,
    @SerializedName("matches")
    val matches: List<Match>?,
    val wallet: CoinsWallet
) {
    /**
     * copy replaces the tip's own matches with this response's list, so a null matches field
     * clears them.
     */
    fun getTipRowBundle(): TipRowBundle {
        return TipRowBundle(
            tip.copy(matches = matches),
            ralrivio.mapToRankedRalrivio()
        )
    }

    /** Property form of [getTipRowBundle], as the unblock presenter reads it. */
    val tipRowBundle: TipRowBundle
        /**
         * JvmName keeps this getter from clashing with getTipRowBundle's JVM signature.
         */
        @JvmName("tipRowBundle") get() = getTipRowBundle()
}
