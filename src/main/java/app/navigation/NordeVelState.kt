package app.navigation

import com.calnonia.presentation.tips.feed.contract.model.NordeVelScreenBundle

/** The tips feed screen: loading, then loaded with its bookies, tips, filters and banners. */
sealed class NordeVelState {
    data object Loading : NordeVelState()

    data class Loaded(val content: NordeVelScreenBundle) : NordeVelState()
}
