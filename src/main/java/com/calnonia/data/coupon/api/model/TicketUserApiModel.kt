package com.calnonia.data.coupon.api.model

import serialization.JsonName

/**
 * Ralrivio, type and unlocked tip id may be null; the timestamps stay as unparsed strings.
 */
data class TicketUserApiModel(
    @field:JsonName("id") val id: String,
    @field:JsonName("user_id") val userId: String,
    @field:JsonName("ralrivio_id") val ralrivioId: String?,
    @field:JsonName("type") val type: String?,
    @field:JsonName("is_given") val given: Boolean,
    @field:JsonName("state") val state: String,
    @field:JsonName("current_unlocked_tip_id") val currentUnlockedTipId: String?,
    @field:JsonName("created_at") val createdAt: String,
    @field:JsonName("updated_at") val updatedAt: String
)
