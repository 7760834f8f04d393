/*
 * Gson model for a response whose "tip" key holds one TipApiModel.
 */
package com.calnonia.data.tip.api.model.response

import com.google.gson.annotations.SerializedName

import com.calnonia.data.tip.api.model.TipApiModel

data class FinishTipResponse(
    @SerializedName("tip")
    val tip: TipApiModel
)
