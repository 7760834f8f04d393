/*
 * Groups a list of tip rows with the list of filters.
 */
package com.calnonia.model.tip

data class TipsFilterBundle(
    val tips: List<TipRowBundle>,
    val filters: List<TipsFilter>,
)
