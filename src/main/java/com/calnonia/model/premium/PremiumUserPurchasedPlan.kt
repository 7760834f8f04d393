/*
 * Has the same fields as PremiumUserPlan, but every timestamp is non-null, so all five dates must
 * be supplied.
 */
package com.calnonia.model.premium

import java.util.Date

data class PremiumUserPurchasedPlan(
    val id: String,
    val userId: String,
    val ralrivioId: String,
    val ralrivioPlanId: String,
    val planId: String,
    val createdAt: Date,
    val updatedAt: Date,
    val startedAt: Date,
    val expiresAt: Date,
    val pausedAt: Date,
)
