package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

data class ProductPurchaseIdRealTime(
    @field:SerializedName("product_id")
    val tipId: String,
    @field:SerializedName("ralrivio_id")
    val ralrivioId: String?
) {

    /**
     * A null or empty ralrivioId counts as a tip, so exactly one of isPremium and isTip is always
     * true.
     */
    val isPremium: Boolean
        get() = ralrivioId.orEmpty().isNotEmpty()

    val isTip: Boolean
        get() = ralrivioId.orEmpty().isEmpty()
}
