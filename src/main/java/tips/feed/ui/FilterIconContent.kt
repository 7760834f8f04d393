/*
 * Draws a filter chip's trailing icon at Material 3's filter-chip icon size and gives it its own
 * click handler. A tap on the icon emits OnFilterIconClick through FilterIconClickAction, which is
 * a different event from the chip body's OnFilterClick.
 */
package tips.feed.ui

import androidx.compose.material3.FilterChipDefaults
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter
import app.navigation.NordeVelEvent
import app.theme.ColorTokenDefaults
import androidx.compose.ui.graphics.Color

internal class FilterIconContent(
    private val filter: NordeVelFilter,
    private val onAction: (NordeVelEvent) -> Unit
) {
    @Composable
    fun drawIcon() {
        val icon = filter.icon()
        // Color.Unspecified applies no tint, so a selected filter's icon keeps the painter's own
        // colors. Unselected icons are tinted with the secondary token.
        val tintColor = if (filter.selected()) {
            Color.Unspecified
        } else {
            ColorTokenDefaults.secondary()
        }

        val onClickAction = FilterIconClickAction(onAction, filter)

        Icon(
            painter = icon,
            contentDescription = "Done icon",
            modifier = Modifier
                .size(FilterChipDefaults.IconSize)
                .clickable { onClickAction.emitIconSelected() },
            tint = tintColor
        )
    }
}
