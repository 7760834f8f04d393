/*
 * Request body that lists purchases. store defaults to "ANDROID", and price is null unless the
 * caller sets one.
 */
package com.calnonia.model.coin

import com.google.gson.annotations.SerializedName
import com.calnonia.model.currency.CurrencyModel

data class CoinPackPurchaseRequest(
    val store: String = "ANDROID",
    @SerializedName("purchase_data")
    val purchaseData: List<CoinPackPurchase>,
    val price: CurrencyModel? = null
)
