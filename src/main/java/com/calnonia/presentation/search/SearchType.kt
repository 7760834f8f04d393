package com.calnonia.presentation.search

/**
 * selectSearchType picks entries by position, so reordering them changes which index means which
 * type.
 */
enum class SearchType(val value: String = "") {
    UNDEFINED,
    EXPLORE(value = "explore")
}
