/*
 * Pairs a bookie with a count, verified flag and position.
 */
package com.calnonia.presentation.tips.feed.contract.model

import com.calnonia.model.bookie.Bookie

data class NordeVelBookieBundle(
    val bookie: Bookie, val count: Int, val verified: Boolean, val position: Int
)
