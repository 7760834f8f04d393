/*
 * Immutable banner data in which only id is required and placement falls back to UNDEFINED.
 */
package com.calnonia.model.banner

import com.appboy.models.cards.Card
import java.util.Locale

data class Banner(
        val id: String,
        val urlToOpen: String? = null,
        val imageUrl: String? = null,
        val bookieCode: String? = null,
        val priority: Float? = null,
        val placement: BannerPlacement = BannerPlacement.UNDEFINED,
        val ratio: String? = null,
        val card: Card? = null
) {
    /**
     * Lowercases using the default locale, so TIPS_1 becomes tips_1.
     */
    fun getPlacementName() = placement.name.lowercase(Locale.getDefault())
}
