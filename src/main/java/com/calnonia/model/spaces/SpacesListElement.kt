/*
 * Models one row of a spaces list as a type tag plus whichever nullable payload fits that tag.
 * Callers test the row with the is* checks and then read the payload with the matching getter.
 * Each getter logs and throws IllegalAccessException when its payload is missing. getKey and
 * sortedTime give every row a key and a time, falling back to the type name and the epoch for
 * non-channel rows.
 */
package com.calnonia.model.spaces

import app.audio2.logTrace
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.PremiumBanners
import java.util.Date

/**
 * Every payload defaults to null and the type defaults to CHANNEL, so a bare constructor gives a
 * channel row with no channel, which isChannel reports as false.
 */
data class SpacesListElement(
    private val element: ChannelListElement? = null,
    private val premiumBanners: PremiumBanners? = null,
    private val banner: ContentCardModel? = null,
    private val filtersStatus: SpaceFilterStatus? = null,
    private val emptyState: SpaceFilterEmptyStatus? = null,
    val spacesListElementType: SpacesListElementType = SpacesListElementType.CHANNEL,
) {
    fun getChannel(): ChannelListElement {
        return element ?: run {
            logTrace("NUEVO_TRAZA", "SpacesListElement space IS NULL AND $spacesListElementType")
            throw IllegalAccessException("SpacesListElement space IS NULL AND $spacesListElementType")
        }
    }

    fun isFilters(): Boolean {
        return spacesListElementType == SpacesListElementType.FILTERS
    }

    fun isEmptyState(): Boolean {
        return spacesListElementType == SpacesListElementType.EMPTY_STATE
    }

    fun isChannel(): Boolean {
        // Unlike the other checks, this one needs the payload as well as the tag, so getChannel
        // cannot throw right after it returns true.
        return spacesListElementType == SpacesListElementType.CHANNEL && element != null
    }

    fun isPremiumBanners(): Boolean {
        return spacesListElementType == SpacesListElementType.PREMIUM_BANNERS
    }

    fun isBanner(): Boolean {
        return spacesListElementType == SpacesListElementType.BANNER
    }

    fun getBanner(): ContentCardModel {
        return banner ?: run {
            logTrace("NUEVO_TRAZA", "SpacesListElement space IS NULL AND $spacesListElementType")
            throw IllegalAccessException("SpacesListElement space IS NULL AND $spacesListElementType")
        }
    }

    fun getEmptyState(): SpaceFilterEmptyStatus {
        return emptyState ?: run {
            logTrace("NUEVO_TRAZA", "SpacesListElement space IS NULL AND $spacesListElementType")
            throw IllegalAccessException("SpacesListElement space IS NULL AND $spacesListElementType")
        }
    }

    fun getFilters(): SpaceFilterStatus {
        return filtersStatus ?: run {
            logTrace("NUEVO_TRAZA", "SpacesListElement space IS NULL AND $spacesListElementType")
            throw IllegalAccessException("SpacesListElement space IS NULL AND $spacesListElementType")
        }
    }

    fun getPremiumBanners(): PremiumBanners {
        // An empty banner list counts as missing, so a PREMIUM_BANNERS row with zero banners
        // throws here too.
        return if (premiumBanners == null || premiumBanners.banners.isEmpty()) {
            logTrace("NUEVO_TRAZA", "SpacesListElement premiumBanners IS NULL (${premiumBanners}) OR EMPTY (${premiumBanners?.banners?.isEmpty()}) AND $spacesListElementType")
            throw IllegalAccessException("SpacesListElement premiumBanners IS NULL (${premiumBanners}) OR EMPTY (${premiumBanners?.banners?.isEmpty()}) AND $spacesListElementType")
        } else premiumBanners
    }

    /**
     * Non-channel rows use the type name, e.g. "FILTERS", so two rows of the same non-channel type
     * share one key.
     */
    fun getKey(): String {
        return if (isChannel()) {
            getChannel().id
        } else {
            spacesListElementType.name
        }
    }

    /**
     * Non-channel rows get Date(0), the epoch.
     */
    fun sortedTime(): Date {
        return if (isChannel()) {
            element?.sortedTime() ?: Date(0)
        } else {
            Date(0)
        }
    }
}
