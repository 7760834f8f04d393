/*
 * Categories that tag each BreadcrumbModel by the kind of step recorded.
 */
package com.calnonia.model.analytics

enum class BreadcrumbCategoryType {
    PREMIUM_PURCHASE,
    CHECK_CONSUMED,
    LOAD_MESSAGES,
    EVENT,
    SCREEN,
    PURCHASE,
    API,
    ERROR,
    /** The coin store's steps. */
    COIN_PACK,
}
