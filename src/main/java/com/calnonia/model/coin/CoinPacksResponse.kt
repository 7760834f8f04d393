/*
 * Gson wrapper that reads the pack list from the "coins_packs" key.
 */
package com.calnonia.model.coin

import com.google.gson.annotations.SerializedName

data class CoinPacksResponse(
    @SerializedName("coins_packs")
    val coinPacks: List<CoinPack>
)
