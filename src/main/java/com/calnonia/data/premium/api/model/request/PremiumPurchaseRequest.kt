package com.calnonia.data.premium.api.model.request

import com.google.gson.annotations.SerializedName
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.currency.CurrencyModel

/**
 * store defaults to ANDROID; only purchaseData and ralrivioPlanId carry renamed JSON keys.
 */
data class PremiumPurchaseRequest(
    val store: String = "ANDROID",
    val sku: String,
    @SerializedName("purchase_data") val purchaseData: List<ProductPurchase>,
    @SerializedName("ralrivio_plan_id") val ralrivioPlanId: String,
    val price: CurrencyModel
) {
    /** The request under the names the premium purchase screen passes. */
    constructor(
        orderName: String,
        purchases: List<ProductPurchase>,
        idRalrivioPlan: String,
        price: CurrencyModel,
    ) : this(sku = orderName, purchaseData = purchases, ralrivioPlanId = idRalrivioPlan, price = price)
}
