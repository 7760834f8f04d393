/*
 * Renders the filter chip at a list index. Its selected state, label and trailing icon all come
 * from that one filter. Chip clicks emit OnFilterClick, while icon taps emit OnFilterIconClick.
 */
package tips.feed.ui

import androidx.compose.runtime.Composable
import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter
import nordevel.ui.components.SecondaryFilter
import app.navigation.NordeVelEvent

internal class FilterItemContent(
    private val filters: List<NordeVelFilter>,
    private val onAction: (NordeVelEvent) -> Unit
) {
    @Composable
    fun invoke(index: Int) {
        // index must lie within filters, or this throws.
        val filter = filters[index]
        val isSelected = filter.selected()

        val onClickAction = FilterClickAction(onAction, filter)

        SecondaryFilter(
            selected = isSelected,
            label = { FilterLabelContent(filter).drawLabel() },
            trailingIcon = { FilterIconContent(filter, onAction).drawIcon() },
            onClick = { onClickAction.emitFilterSelected() }
        )
    }
}
