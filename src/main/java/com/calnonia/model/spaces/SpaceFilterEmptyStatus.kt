/*
 * Pairs a space filter id with the empty-state type to display.
 */
package com.calnonia.model.spaces

data class SpaceFilterEmptyStatus(val id: String, val type: SpaceEmptyStateType)
