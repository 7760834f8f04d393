/*
 * Records which of the all, premium, special and free filters are selected for an id.
 */
package com.calnonia.model.spaces

data class SpaceFilterStatus(
    val id: String,
    val allSelected: Boolean,
    val premiumSelected: Boolean,
    val specialSelected: Boolean,
    val freeSelected: Boolean
)
