package com.calnonia.data.coupon.api.model

import com.google.gson.annotations.SerializedName

/**
 * Ralrivio, type and unlocked tip id may be null; the timestamps stay as unparsed strings.
 */
data class TicketUserApiModel(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("user_id") val userId: String,
    @field:SerializedName("ralrivio_id") val ralrivioId: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("is_given") val given: Boolean,
    @field:SerializedName("state") val state: String,
    @field:SerializedName("current_unlocked_tip_id") val currentUnlockedTipId: String?,
    @field:SerializedName("created_at") val createdAt: String,
    @field:SerializedName("updated_at") val updatedAt: String
)
