/*
 * Wraps Material3's FilterChip in the app's chip styling: a 30dp rounded shape, no border and
 * theme colours for both states. The caller owns the selection state and click handling. It must
 * flip selected itself for the chip to change appearance, and the optional icons default to none.
 */
package nordevel.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors

@Composable
fun SecondaryFilter(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // Because border is null, the chip has no outline whether selected or not, so only the
    // container colour tells the states apart. In the selected state the label takes the top bar's
    // container colour.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = label,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = RoundedCornerShape(30.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = ColorTokenDefaults.chipContainer(),
            labelColor = ThemeColors.onSurface(),
            iconColor = ThemeColors.onSurface(),
            selectedContainerColor = ColorTokenDefaults.chipSelectedContainer(),
            selectedLabelColor = ColorTokenDefaults.topBarContainer(),
            selectedLeadingIconColor = Color.Unspecified,
            selectedTrailingIconColor = Color.Unspecified
        ),
        border = null
    )
}
