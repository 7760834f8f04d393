/*
 * Holds the setup of one explore section: its ranking type, carousel layout and item kind, display
 * flags, optional styling strings and text, and the list of entries. getBgColor turns the optional
 * background string into a color int and never throws.
 */
package com.calnonia.model.explore

import android.content.Context
import android.graphics.Color
import com.calnonia.R
import app.tip.status.getResourceColor

data class ExploreSectionData(
    val rankingType: String,
    val carouselType: ExploreSectionCarouselType,
    val carouselItemType: ExploreSectionCarouselItemType,
    val showPositions: Boolean,
    val seeMoreEnabled: Boolean,
    val seeMoreColor: String?,
    val backgroundColor: String?,
    val iconUrl: String?,
    val itemDetailValueColor: String?,
    val title: String?,
    val subtitle: String?,
    val backgroundImage: String?,
    val period: String?,
    val valueDescriptor: String?,
    val valueFontSize: Int?,
    val valueFontColor: String?,
    val items: List<ExploreSectionDataItem>
) {
    // Falls back to the resource color when the background color is missing or malformed.
    fun getBgColor(context: Context): Int {
        return try {
            // Color.parseColor reads forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
            // opaque red (0xFFFF0000).
            Color.parseColor(this.backgroundColor)
        } catch (ex: Exception) {
            // Catching Exception here means a null backgroundColor also ends up with this color.
            getResourceColor(R.color.mustard, context)
        }
    }
}
