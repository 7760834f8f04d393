/*
 * Describes one explore section's JSON payload, with each @SerializedName mapping a snake_case key
 * onto a camelCase property; the ranking and carousel types, both flags and the item list are
 * non-null, while colours, texts, images, period and value settings may be absent.
 */
package com.calnonia.data.explore.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only period takes a key that differs by more than casing, "time_period"; colours stay raw
 * strings, with no parsing done here.
 */
data class ExploreSectionDataApiModel(
    @SerializedName("ranking_type")
    val rankingType: String,
    @SerializedName("carousel_type")
    val carouselType: String,
    @SerializedName("carousel_item_type")
    val carouselItemType: String,
    @SerializedName("show_positions")
    val showPositions: Boolean,
    @SerializedName("see_more_enabled")
    val seeMoreEnabled: Boolean,
    @SerializedName("see_more_color")
    val seeMoreColor: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("item_detail_value_color")
    val itemDetailValueColor: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("background_image")
    val backgroundImage: String?,
    @SerializedName("time_period")
    val period: String?,
    @SerializedName("value_config")
    val valueConfig: ExploreSectionDataValueConfigApiModel?,
    @SerializedName("items")
    val items: List<ExploreSectionDataItemApiModel>
)
