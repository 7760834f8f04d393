/*
 * Sport list entry with an optional sport, a selection flag and a bundle kind.
 */
package com.calnonia.model.sport

data class SportBundle(
    val sport: Sport? = null,
    val selected: Boolean = false,
    val type: SportBundleType,
)
