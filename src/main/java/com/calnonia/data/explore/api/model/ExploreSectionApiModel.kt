/*
 * Pairs a section's type and position with its data payload.
 */
package com.calnonia.data.explore.api.model

data class ExploreSectionApiModel(
    val type: String,
    val position: Int,
    val data: ExploreSectionDataApiModel
)
