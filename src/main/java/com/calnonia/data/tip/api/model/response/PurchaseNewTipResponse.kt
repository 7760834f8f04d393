/*
 * Gson model listing processed purchase store IDs; the list may be null.
 */
package com.calnonia.data.tip.api.model.response

import com.google.gson.annotations.SerializedName

data class PurchaseNewTipResponse(
    @SerializedName("processed_purchases_store_ids")
    val purchaseIds: List<String>?
)
