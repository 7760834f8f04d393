package com.calnonia.data.tip.api.model

import com.calnonia.data.media_files.model.MediaFileApiModel
import json.JsonKey

data class TipApiModel(
    @JsonKey("id")
    val id: String,
    @JsonKey("ralrivio_id")
    val ralrivioId: String,
    @JsonKey("type")
    val type: String?,
    @JsonKey("match_ids")
    val matchIDs: List<String>?,
    @JsonKey("match_forecasts")
    val matchForecasts: List<MatchForecastApiModel>?,
    @JsonKey("rate")
    val rate: Float?,
    @JsonKey("stake")
    val stake: Float?,
    @JsonKey("analysis")
    val analysis: String?,
    @JsonKey("price_type")
    val priceType: String?,
    @JsonKey("price_amount")
    val priceAmount: Int?,
    @JsonKey("safe_price_amount")
    val safePriceAmount: Int?,
    @JsonKey("result")
    val result: String?,
    @JsonKey("purchased")
    val purchased: Boolean?,
    @JsonKey("safe_purchased")
    val safePurchased: Boolean? = false,
    @JsonKey("premium_included")
    val premiumIncluded: Boolean? = false,
    @JsonKey("owned")
    val owned: Boolean?,
    @JsonKey("rated")
    val rated: Boolean?,
    @JsonKey("rating")
    val rating: Float? = 0f,
    @JsonKey("media_files")
    val mediaFiles: List<MediaFileApiModel>?,
    @JsonKey("sales_are_stopped")
    val salesAreStopped: Boolean? = false,
    @JsonKey("final_return")
    val finalReturn: Float? = 0f,
    @JsonKey("started_at")
    val startedAt: String?,
    @JsonKey("unlocked_at")
    val unlockedAt: String?,
    @JsonKey("finished_at")
    val finishedAt: String?,
    @JsonKey("created_at")
    val createdAt: String?,
    @JsonKey("updated_at")
    val updatedAt: String?,
    @JsonKey("edited_at")
    val editedAt: String?,
    @JsonKey("formatted_odds")
    val formattedOdds: TipFormattedOddApiModel? = null,
    @JsonKey("bookie_button")
    val bookieButton: TipBookieButtonApiModel? = null,
    @JsonKey("betslip_image")
    val betslipImage: MediaFileApiModel? = null,
    @JsonKey("pricing_tier_code")
    val pricingTierCode: String?,
    @JsonKey("is_argumented")
    val argumented: Boolean?,
    @JsonKey("promotion_context")
    val promotion: TipPromotionContextApiModel?,
    @JsonKey("liked")
    val liked: Boolean?,
    @JsonKey("likes_count")
    val likesCount: Int?,
    @JsonKey("filter_values")
    val filters: List<String>?,
    @JsonKey("impressions_count")
    val impressionsCount: Int?,
    @JsonKey("web_discount_percentage")
    val webDiscountPercentage: Int?,
    @JsonKey("confidence")
    val confidence: String?,
)
