/*
 * Holds a user's purchased plan as read from JSON through Gson's SerializedName keys. It is
 * internal, so only its own module can see it.
 */
package com.calnonia.data.premium.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Unlike the user plan model, planId here comes from the plan_id key. Every date, pausedAt
 * included, is declared non-null.
 */
internal data class PremiumUserPurchasedPlanApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("ralrivio_id")
    val ralrivioId: String,
    @SerializedName("ralrivio_plan_id")
    val ralrivioPlanId: String,
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("started_at")
    val startedAt: Date,
    @SerializedName("expires_at")
    val expiresAt: Date,
    @SerializedName("paused_at")
    val pausedAt: Date,
)
