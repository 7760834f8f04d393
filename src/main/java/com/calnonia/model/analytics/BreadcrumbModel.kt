/*
 * Holds one breadcrumb's category and message, with level INFO unless given.
 */
package com.calnonia.model.analytics

data class BreadcrumbModel(
    val category: BreadcrumbCategoryType,
    val message: String,
    val level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO,
)
