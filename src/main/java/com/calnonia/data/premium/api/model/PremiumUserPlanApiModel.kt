package com.calnonia.data.premium.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Unlike the ralrivio plan, every date here is nullable. planId again comes from plan_template_id,
 * not from a plan_id key.
 */
data class PremiumUserPlanApiModel(
    @SerializedName("id")
    val id: String,
    /**
     * User ID
     */
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("ralrivio_id")
    val ralrivioId: String,
    @SerializedName("ralrivio_plan_id")
    val ralrivioPlanId: String,
    @SerializedName("plan_template_id")
    val planId: String,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("updated_at")
    val updatedAt: Date?,
    @SerializedName("started_at")
    val startedAt: Date?,
    @SerializedName("expires_at")
    val expiresAt: Date?,
    @SerializedName("paused_at")
    val pausedAt: Date?,
)
