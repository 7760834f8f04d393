/*
 * Holds one odd as decimal, fractional and American strings, all of them required.
 */
package com.calnonia.data.tip.room.model

data class TipFormattedOddEmbeddedEntity(
    val decimal: String,
    val fractional: String,
    val american: String,
)
