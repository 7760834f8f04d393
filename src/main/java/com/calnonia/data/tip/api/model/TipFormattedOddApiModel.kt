/*
 * Holds one price as decimal, fractional and American text; Gson matches JSON keys to these
 * property names.
 */
package com.calnonia.data.tip.api.model

data class TipFormattedOddApiModel(
    val decimal: String,
    val fractional: String,
    val american: String
)
