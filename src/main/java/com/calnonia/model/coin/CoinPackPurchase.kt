/*
 * One store purchase sent to the backend: the SKU, plus an order id and purchase token that may be
 * null.
 */
package com.calnonia.model.coin

import com.google.gson.annotations.SerializedName

data class CoinPackPurchase(
    val sku: String,
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("purchase_token")
    val purchaseToken: String?
)
