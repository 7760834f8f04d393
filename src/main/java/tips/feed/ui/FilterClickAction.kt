/*
 * Binds one filter to the callback so a chip click emits OnFilterClick carrying it.
 */
package tips.feed.ui

import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter
import app.navigation.NordeVelEvent

internal class FilterClickAction(
    private val onAction: (NordeVelEvent) -> Unit,
    private val filter: NordeVelFilter
) {
    fun emitFilterSelected() {
        onAction(NordeVelEvent.OnFilterClick(filter))
    }
}
