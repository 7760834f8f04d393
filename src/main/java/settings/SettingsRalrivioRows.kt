/*
 * Renders a full-width settings card that can hold up to two action rows, dashboard and promote,
 * each drawn only when its flag is true. Each row goes through settingsActionButton with a leading
 * drawable, a label string and a trailing arrow, and forwards taps to the matching callback. If
 * both flags are false the card is still drawn, holding only its padding.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnonia.R
import app.theme.Dimens
import app.theme.DarkColors.swatch01

@Composable
fun SettingsRalrivioRows(
    showDashboard: Boolean,
    showPromote: Boolean,
    onPromoteClick: () -> Unit,
    onDashboardClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = swatch01)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingSmall)
        ) {
            // The order of these two blocks sets the row order, so when both flags are true the
            // dashboard row sits above the promote row.
            if (showDashboard) {
                // The trailing arrow has a null content description, so accessibility services
                // treat it as decorative.
                settingsActionButton(
                    R.drawable.ic_dashboard,
                    R.string.dashboard,
                    { Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
                ) { onDashboardClick() }
            }
            if (showPromote) {
                settingsActionButton(
                    R.drawable.ic_promote,
                    R.string.promote,
                    { Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
                ) { onPromoteClick() }
            }
        }
    }
}
