package app.navigation

import com.calnonia.presentation.tips.feed.contract.model.NordeVelScreenBundle

/** The feed's tip list: its content carries the filter state (selected bookie, sport and sort). */
sealed class TipListState {
    data class Content(val bookieFilterState: NordeVelScreenBundle) : TipListState()
}
