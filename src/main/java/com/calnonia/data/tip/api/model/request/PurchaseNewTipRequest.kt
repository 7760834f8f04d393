/*
 * Body for buying a tip: store defaults to "ANDROID" and price to null, so callers must give sku,
 * tip id and purchases.
 */
package com.calnonia.data.tip.api.model.request

import com.google.gson.annotations.SerializedName
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.currency.CurrencyModel

data class PurchaseNewTipRequest(
    val store: String = "ANDROID",
    val sku: String,
    @SerializedName("tip_id")
    val tipId: String,
    @SerializedName("purchase_data")
    val purchaseData: List<ProductPurchase>,
    val price: CurrencyModel? = null
)
