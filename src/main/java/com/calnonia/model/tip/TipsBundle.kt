/*
 * Holds tip rows and optional list counters; they default to empty and null.
 */
package com.calnonia.model.tip

data class TipsBundle(val tips: List<TipRowBundle> = emptyList(), val counters: TipsListCounters? = null)
