/*
 * Holds one user's premium plan record; any timestamp may be null, and the plan helpers in this
 * package read its expiry and pause dates.
 */
package com.calnonia.model.premium

import java.util.Date

data class PremiumUserPlan(
    val id: String,
    val userId: String,
    val ralrivioId: String,
    val ralrivioPlanId: String,
    val planId: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val startedAt: Date?,
    val expiresAt: Date?,
    val pausedAt: Date?
)
