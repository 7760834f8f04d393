/*
 * Gson-mapped status update for one ralrivio, whose status fields may be missing.
 */
package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

data class RalrivioStatusRealTime(
    @field:SerializedName("id")
    val ralrivioId: String,
    @field:SerializedName("status_id")
    val statusId: String?,
    @field:SerializedName("status_updated_at")
    val statusUpdatedAt: String?,
) {
    /**
     * Only updates that carry a status id count as worth storing; statusUpdatedAt is not checked.
     */
    fun shouldStore(): Boolean = statusId != null
}
