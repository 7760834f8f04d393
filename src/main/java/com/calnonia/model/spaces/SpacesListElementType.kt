/*
 * Lists the kinds of row a spaces list element can be.
 */
package com.calnonia.model.spaces

enum class SpacesListElementType {
    CHANNEL,
    PREMIUM_BANNERS,
    BANNER,
    FILTERS,
    EMPTY_STATE,
}
