/*
 * Gson request body carrying one is_safe flag, which defaults to false.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

data class PurchaseTipRequest (
    @SerializedName("is_safe")
    val safe: Boolean = false,
)
