/*
 * Body for creating a live tip: bookie, betslip image, stake, and an optional rate and price type,
 * serialized by Gson under snake_case keys.
 */
package com.calnonia.data.tip.api.model.request

import com.google.gson.annotations.SerializedName
import com.calnonia.model.tip.TipPriceType

data class CreateLiveTipRequest(

    @SerializedName("bookie_id")
    val bookieId: String,
    @SerializedName("betslip_image_id")
    val betslipImageId: String,
    @SerializedName("rate")
    val rate: Float?,
    @SerializedName("stake")
    val stake: Float,
    @SerializedName("price_type")
    val priceType: TipPriceType?,
)
