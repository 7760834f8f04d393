/*
 * Converts a tip from its API model to the domain Tip. Nullable lists become empty lists. Nested
 * forecasts, media, odds, bookie button, betslip image and promotion go through their own mappers
 * only when present. The impressions count and web discount default to zero, and confidence is
 * resolved from its name.
 */
package app.tip.mapper

import com.calnonia.data.tip.api.model.TipApiModel
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipConfidenceType
import app.media.mapping.toMediaModel

/**
 * Matches come from the caller, not from the API model, and default to an empty list. Opened
 * always starts false and the selected odds format null, whatever the API sent.
 */
fun TipApiModel.toTip(matches: List<Match> = listOf()) = Tip(
    id = id,
    ralrivioId = ralrivioId,
    type = type,
    matchIDs = matchIDs.orEmpty(),
    matchForecasts = matchForecasts?.map { it.toMatchForecast() }.orEmpty(),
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
    editedAt = editedAt,
    result = result,
    rating = rating,
    rated = rated,
    safePriceAmount = safePriceAmount,
    mediaFiles = mediaFiles?.map { it.toMediaModel() }.orEmpty(),
    matches = matches,
    safePurchased = safePurchased,
    salesAreStopped = salesAreStopped,
    finalReturn = finalReturn,
    opened = false,
    formattedOdds = formattedOdds?.toTipFormattedOdd(),
    formatOddSelected = null,
    premiumIncluded = premiumIncluded,
    bookieButton = bookieButton?.toTipBookieButton(),
    betslipImage = betslipImage?.toMediaModel(),
    pricingTierCode = pricingTierCode,
    argumented = argumented,
    promotionContext = promotion?.toTipPromotionContext(),
    liked = liked,
    likesCount = likesCount,
    filters = filters.orEmpty(),
    impressionsCount = impressionsCount ?: 0,
    webDiscountPercentage = webDiscountPercentage ?: 0,
    confidence = TipConfidenceType.getFromName(confidence)
)
