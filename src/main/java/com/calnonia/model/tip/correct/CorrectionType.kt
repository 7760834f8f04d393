/*
 * These are the correction outcomes, and parcels store them by name, so renaming a constant breaks
 * reading.
 */
package com.calnonia.model.tip.correct

enum class CorrectionType {
    WON, LOST, VOID, CANCELED, HALF_WON, HALF_LOST
}
