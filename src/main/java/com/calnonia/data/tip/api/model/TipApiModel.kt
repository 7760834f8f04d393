/*
 * Describes the JSON shape of one tip as it arrives from the API. Gson fills each property from
 * the JSON key named in its @SerializedName annotation. The model carries match forecasts, rate
 * and stake, pricing and purchase flags, ownership, rating and like data, media files, and nested
 * odds, bookie button, betslip image and promotion objects. Timestamps stay as raw strings and are
 * not parsed here.
 */
package com.calnonia.data.tip.api.model

import com.calnonia.data.media_files.model.MediaFileApiModel
import com.google.gson.annotations.SerializedName

/**
 * Only id and ralrivioId are declared non-null, and every other property is nullable, so callers
 * must handle null for each of them. Renaming a Kotlin property does not change JSON reading,
 * because the key comes from the annotation. Editing an annotation string changes which JSON key
 * fills that property. As a data class, its equals, hashCode and copy cover all of the listed
 * properties.
 */
data class TipApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("ralrivio_id")
    val ralrivioId: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("match_ids")
    val matchIDs: List<String>?,
    @SerializedName("match_forecasts")
    val matchForecasts: List<MatchForecastApiModel>?,
    @SerializedName("rate")
    val rate: Float?,
    @SerializedName("stake")
    val stake: Float?,
    @SerializedName("analysis")
    val analysis: String?,
    @SerializedName("price_type")
    val priceType: String?,
    @SerializedName("price_amount")
    val priceAmount: Int?,
    @SerializedName("safe_price_amount")
    val safePriceAmount: Int?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("purchased")
    val purchased: Boolean?,
    @SerializedName("safe_purchased")
    val safePurchased: Boolean? = false,
    @SerializedName("premium_included")
    val premiumIncluded: Boolean? = false,
    @SerializedName("owned")
    val owned: Boolean?,
    @SerializedName("rated")
    val rated: Boolean?,
    @SerializedName("rating")
    val rating: Float? = 0f,
    @SerializedName("media_files")
    val mediaFiles: List<MediaFileApiModel>?,
    @SerializedName("sales_are_stopped")
    val salesAreStopped: Boolean? = false,
    @SerializedName("final_return")
    val finalReturn: Float? = 0f,
    @SerializedName("started_at")
    val startedAt: String?,
    @SerializedName("unlocked_at")
    val unlockedAt: String?,
    @SerializedName("finished_at")
    val finishedAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("edited_at")
    val editedAt: String?,
    @SerializedName("formatted_odds")
    val formattedOdds: TipFormattedOddApiModel? = null,
    @SerializedName("bookie_button")
    val bookieButton: TipBookieButtonApiModel? = null,
    @SerializedName("betslip_image")
    val betslipImage: MediaFileApiModel? = null,
    @SerializedName("pricing_tier_code")
    val pricingTierCode: String?,
    @SerializedName("is_argumented")
    val argumented: Boolean?,
    @SerializedName("promotion_context")
    val promotion: TipPromotionContextApiModel?,
    @SerializedName("liked")
    val liked: Boolean?,
    @SerializedName("likes_count")
    val likesCount: Int?,
    @SerializedName("filter_values")
    val filters: List<String>?,
    @SerializedName("impressions_count")
    val impressionsCount: Int?,
    @SerializedName("web_discount_percentage")
    val webDiscountPercentage: Int?,
    @SerializedName("confidence")
    val confidence: String?,
)
