/*
 * Pairs a Sport with a count and a verified flag.
 */
package com.calnonia.presentation.tips.feed.contract.model

import com.calnonia.model.sport.Sport

data class NordeVelSportBundle(
    val sport: Sport,
    val count: Int,
    val verified: Boolean,
)
