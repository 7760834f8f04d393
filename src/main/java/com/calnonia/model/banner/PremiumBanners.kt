/*
 * Wraps the list of content cards shown as premium banners.
 */
package com.calnonia.model.banner

data class PremiumBanners(
    val banners: List<ContentCardModel>
)
