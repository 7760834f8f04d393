package com.calnonia.data.tip.room.model

import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.TipOddFormatType

/**
 * Only id and ralrivioId are non-null. Defaults such as rating = 0f apply only when an argument is
 * omitted; an explicit null is kept, so readers must still handle null. Equality covers every
 * property, so the same id with a different likesCount is unequal.
 */
data class TipEntity(
    val id: String,
    val ralrivioId: String,
    val type: String?,
    val matchIDs: List<String>?,
    val matchForecasts: List<MatchForecast>?,
    val rate: Float?,
    val stake: Float?,
    val analysis: String?,
    val priceType: String?,
    val priceAmount: Int?,
    val purchased: Boolean?,
    val owned: Boolean?,
    val startedAt: String?,
    val unlockedAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val finishedAt: String?,
    val editedAt: String?,
    val result: String?,
    val rating: Float? = 0f,
    val rated: Boolean?,
    val safePriceAmount: Int?,
    val mediaFiles: List<MediaModel>?,
    val matches: List<Match>? = null,
    val safePurchased: Boolean? = false,
    val salesAreStopped: Boolean? = false,
    val finalReturn: Float? = 0.0f,
    val opened: Boolean? = false,
    val ralrivio: RalrivioEmbeddedEntity?,
    val formattedOdds: TipFormattedOddEmbeddedEntity?,
    val formatOddSelected: TipOddFormatType?,
    val premiumIncluded: Boolean? = false,
    val bookieButton: TipBookieButtonEmbedded?,
    val betslipImage: MediaModelEmbedded?,
    val pricingTierCode: String?,
    val argumented: Boolean?,
    val promotionContext: TipPromotionContextEmbeddedEntity?,
    val liked: Boolean?,
    val likesCount: Int?,
    val filters: List<String>?,
    val impressionsCount: Int?,
    val webDiscountPercentage: Int?,
    val confidence: String?
)
