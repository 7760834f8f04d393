package com.calnonia.data.banners.api.model

import R8.c_2

/**
 * contentCards has no default and is non-nullable, so a list, possibly empty, is always required.
 */
data class ContentCardApiResponse(
    @c_2("content_cards")
    val contentCards: List<ContentCardApiModel>
)
