package com.calnonia.data.message.room.model

import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipConfidenceType
import com.calnonia.model.tip.TipFormattedOdd
import com.calnonia.model.tip.TipMediaFiles
import com.calnonia.model.tip.TipOddFormatType

/**
 * A Tip from the tip columns of a message row, in the order mapTipToModel passes them. The row
 * keeps no bet id, bookie columns, followed flag, units or profit for the Tip, so those are not
 * used; the fields the row lacks get their empty values (no filters, no impressions, no discount,
 * UNDEFINED confidence). A media file keeps its url and its type.
 */
@Suppress("UNUSED_PARAMETER", "LongParameterList")
internal fun Tip(
    tipId: String,
    ralrivioId: String,
    betId: String?,
    tipType: String?,
    matchIDs: List<String>?,
    matchForecasts: List<MatchForecast>?,
    rate: Float?,
    stake: Float?,
    bookieId: String?,
    bookie: String?,
    bookieLogo: String?,
    analysis: String?,
    priceType: String?,
    priceAmount: Int?,
    purchased: Boolean?,
    owned: Boolean?,
    followed: Boolean?,
    startedAt: String?,
    unlockedAt: String?,
    createdAt: String?,
    updatedAt: String?,
    finishedAt: String?,
    tipEditedAt: String?,
    units: Int?,
    unitsLeft: Int?,
    result: String?,
    rating: Float?,
    rated: Boolean?,
    safePriceAmount: Int?,
    mediaFiles: List<TipMediaFiles>?,
    matches: List<Match>?,
    safePurchased: Boolean?,
    salesAreStopped: Boolean?,
    tipProfit: Float?,
    tipFinalReturn: Float?,
    tipOnlySafe: Boolean?,
    tipOpened: Boolean?,
    formattedOdds: TipFormattedOdd,
    formatOddSelected: TipOddFormatType,
): Tip = Tip(
    id = tipId,
    ralrivioId = ralrivioId,
    type = tipType,
    matchIDs = matchIDs,
    matchForecasts = matchForecasts,
    rate = rate,
    stake = stake,
    analysis = analysis,
    priceType = priceType,
    priceAmount = priceAmount,
    purchased = purchased,
    owned = owned,
    startedAt = startedAt,
    unlockedAt = unlockedAt,
    createdAt = createdAt,
    updatedAt = updatedAt,
    finishedAt = finishedAt,
    editedAt = tipEditedAt,
    result = result,
    rating = rating,
    rated = rated,
    safePriceAmount = safePriceAmount,
    mediaFiles = mediaFiles?.map { MediaModel(type = MediaModelType.getTypeFromName(it.type), url = it.url) },
    matches = matches,
    safePurchased = safePurchased,
    salesAreStopped = salesAreStopped,
    finalReturn = tipFinalReturn,
    opened = tipOpened,
    formattedOdds = formattedOdds,
    formatOddSelected = formatOddSelected,
    pricingTierCode = null,
    liked = null,
    likesCount = null,
    filters = emptyList(),
    impressionsCount = 0,
    webDiscountPercentage = 0,
    confidence = TipConfidenceType.UNDEFINED,
)
