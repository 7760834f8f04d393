package com.calnonia.data.realtime.model

import R8.c_2

data class ProductPurchaseIdRealTime(
    @field:c_2("product_id")
    val tipId: String,
    @field:c_2("ralrivio_id")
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
