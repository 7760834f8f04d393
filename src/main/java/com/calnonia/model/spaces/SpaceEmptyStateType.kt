/*
 * Names the four empty-state variants for a spaces list: all, premium, special and free.
 */
package com.calnonia.model.spaces

enum class SpaceEmptyStateType {
    ALL,
    PREMIUM,
    SPECIAL,
    FREE
}
