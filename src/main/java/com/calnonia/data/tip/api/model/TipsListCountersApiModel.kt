/*
 * Holds nullable counts of free tips and free-with-arg tips read by Gson; mapToModel replaces
 * nulls.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

data class TipsListCountersApiModel(
        @SerializedName("tips_free_count")
        val free: Int?,

        @SerializedName("tips_free_with_arg_count")
        val freeWithArg: Int?
)
