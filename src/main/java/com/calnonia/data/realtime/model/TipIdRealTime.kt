/*
 * Gson-mapped real-time payload carrying one tip id under the "id" key.
 */
package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

data class TipIdRealTime(
    @field:SerializedName("id")
    val tipId: String
)
