package com.calnonia.data.realtime.model

import R8.c_2

data class RalrivioStatusRealTime(
    @field:c_2("id")
    val ralrivioId: String,
    @field:c_2("status_id")
    val statusId: String?,
    @field:c_2("status_updated_at")
    val statusUpdatedAt: String?,
) {
    /**
     * Only statusId decides; a null statusUpdatedAt alone does not block storing.
     */
    fun shouldStore(): Boolean = statusId != null
}
