package com.calnonia.data.message.room.model

import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.TipMediaFiles

/**
 * Every field before units has no default and must be passed, even as null; so must result, rated,
 * safePriceAmount and mediaFiles. Omitted numeric, flag and odds-format fields read as zero, false
 * or empty rather than null. Timestamps are kept as raw strings.
 */
data class TipForMessageEntity(
    val tipId: String,
    val betId: String?,
    val tipType: String,
    val matchIDs: List<String>?,
    val matchForecasts: List<MatchForecast>?,
    val rate: Float?,
    val stake: Float?,
    val bookieId: String?,
    val bookie: String?,
    val bookieLogo: String?,
    val analysis: String?,
    val priceType: String?,
    val priceAmount: Int?,
    val purchased: Boolean?,
    val owned: Boolean?,
    val followed: Boolean?,
    val startedAt: String?,
    val unlockedAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val finishedAt: String?,
    val tipEditedAt: String?,
    val units: Int? = 0,
    val unitsLeft: Int? = 0,
    val result: String?,
    val rating: Float? = 0F,
    val rated: Boolean?,
    val safePriceAmount: Int?,
    val mediaFiles: List<TipMediaFiles>?,
    val matches: List<Match>? = null,
    val safePurchased: Boolean? = false,
    val salesAreStopped: Boolean? = false,
    val tipProfit: Float? = 0F,
    val tipFinalReturn: Float? = 0F,
    val tipOnlySafe: Boolean? = false,
    val tipOpened: Boolean? = false,
    val tipOddFormatDecimal: String? = "",
    val tipOddFormatFractional: String? = "",
    val tipOddFormatAmerican: String? = "",
    val tipOddFormatSelected: Int? = 0,
    )
