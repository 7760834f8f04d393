/*
 * Binds one filter to the callback so an icon tap emits OnFilterIconClick carrying it.
 */
package tips.feed.ui

import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter
import app.navigation.NordeVelEvent

internal class FilterIconClickAction(
    private val onAction: (NordeVelEvent) -> Unit,
    private val filter: NordeVelFilter
) {
    fun emitIconSelected() {
        onAction(NordeVelEvent.OnFilterIconClick(filter))
    }
}
