package com.calnonia.core.model

/**
 * The empty-state variants the spaces screens draw, one for each SpaceEmptyStateType.
 */
enum class SpaceEmptyStateUiType {
    ALL,
    PREMIUM,
    SPECIAL,
    FREE,
}
