package com.calnonia.presentation.search

/**
 * selectSearchType picks entries by position, so reordering them changes which index means which
 * type.
 */
enum class SearchType(val value: String = "") {
    UNDEFINED,
    EXPLORE(value = "explore"),
    CHANNEL(value = "channel"),
    RALRIVIO(value = "ralrivio");

    /** The name the search analytics give this type: its value, or its name when it has none. */
    fun analyticsValue(): String = value.ifEmpty { name.lowercase() }
}
