/*
 * Carries one tip's usage statistics from JSON: visit and rating totals, the average rating score
 * and purchase counts, each read from its snake_case key.
 */
package com.calnonia.data.tip.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each counter is an Int and the average a Float, so the JSON must send numbers for these keys.
 */
data class TipStatsApiModel(
        @SerializedName("tip_id")
        val tipId: String,

        @SerializedName("ralrivio_id")
        val ralrivioId: String,

        @SerializedName("total_visits")
        val totalVisits: Int,

        @SerializedName("total_ratings")
        val totalRatings: Int,

        @SerializedName("ratings_average_score")
        val ratingsAverageScore: Float,

        @SerializedName("total_purchases")
        val totalPurchases: Int,

        @SerializedName("total_premium_purchases")
        val totalPremiumPurchases: Int
)
