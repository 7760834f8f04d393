/*
 * Holds one screen state: bookie, tip and tip-state lists are required; bookie and sport
 * selections default to null, sort to RECOMMENDED, section filters and banners to empty,
 * tutorialFab to false.
 */
package com.calnonia.presentation.tips.feed.contract.model

import app.feed.SolmeLinState

import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.TipRowBundle

data class NordeVelScreenBundle(
    val bookies: List<NordeVelBookieBundle>,
    val tips: List<TipRowBundle>,
    val tipsState: List<SolmeLinState>,
    val bookieSelected: NordeVelBookieBundle? = null,
    val sportSelected: NordeVelSportBundle? = null,
    val sortSelected: NordeVelSortType = NordeVelSortType.RECOMMENDED,
    val sections: List<NordeVelFilter> = emptyList(),
    val banners: List<ContentCardModel> = emptyList(),
    val tutorialFab: Boolean = false
)
