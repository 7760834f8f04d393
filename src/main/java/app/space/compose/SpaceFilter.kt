/*
 * Wraps the Material 3 FilterChip as a pill-shaped filter using the app's theme colors. Callers
 * supply only the selection state, click handler, label and an optional leading icon. A null icon
 * means the chip shows no leading icon.
 */
package app.space.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors

@Composable
fun SpaceFilter(
    isSelected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null
) {
    // The 30.dp corner radius rounds the chip into a pill. Unselected icons share the label color
    // and selected icons share the selected content color. border = null removes the outline.
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        label = label,
        leadingIcon = icon,
        shape = RoundedCornerShape(30.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = ColorTokenDefaults.chipContainer(),
            labelColor = ThemeColors.chipContent(),
            iconColor = ThemeColors.chipContent(),
            selectedContainerColor = ColorTokenDefaults.chipSelectedContainer(),
            selectedLabelColor = ColorTokenDefaults.chipSelectedContent(),
            selectedLeadingIconColor = ColorTokenDefaults.chipSelectedContent()
        ),
        border = null
    )
}
