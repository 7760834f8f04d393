package com.calnonia.model.tip

/**
 * Counters for one tip, keyed by tipId together with the owning ralrivioId.
 */
data class TipStats(
    val tipId: String,
    val ralrivioId: String,
    val totalVisits: Int,
    val totalRatings: Int,
    val ratingsAverageScore: Float,
    val totalPurchases: Int,
    val totalPremiumPurchases: Int
)
