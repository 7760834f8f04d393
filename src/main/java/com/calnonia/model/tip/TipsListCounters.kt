/*
 * Holds two integer tip counts, named free and freeWithArg.
 */
package com.calnonia.model.tip

data class TipsListCounters(
    val free: Int,
    val freeWithArg: Int,
)
