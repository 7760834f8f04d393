/*
 * Pairs tip rows with verified bookies kept in a given order.
 */
package com.calnonia.model.tip

data class TipsBookiesFilterBundle(val tips : List<TipRowBundle>, val bookiesOrder: List<VerifiedBookieModel>)
