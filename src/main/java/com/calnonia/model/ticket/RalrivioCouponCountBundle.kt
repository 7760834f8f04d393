package com.calnonia.model.ticket

import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Pairs a ranked ralrivio with an amount; the amount has no enforced range.
 */
data class RalrivioCouponCountBundle(
    val ralrivio: RankedRalrivio,
    val amount: Int
)
