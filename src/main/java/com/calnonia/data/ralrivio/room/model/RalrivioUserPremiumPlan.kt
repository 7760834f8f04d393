/*
 * Expiry and pause dates of a premium plan; either may be null.
 */
package com.calnonia.data.ralrivio.room.model

import java.util.Date

data class RalrivioUserPremiumPlan(
    val expiresAt: Date?,
    val pausedAt: Date?
)
