/*
 * Lays out one settings row as an icon, a label that takes the spare width, then the caller's
 * trailing content. The icon and the label share the swatch04 colour, and the whole row is one
 * click target.
 */
package settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.DarkColors.swatch04

/**
 * One action row of the settings cards: the icon, the label, then the trailing content (an arrow)
 * at the end. A tap anywhere on the row calls onClick.
 */
@Composable
fun settingsActionButton(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    trailing: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the vertical padding is part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = Dimens.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription leaves the icon out of accessibility, so the label carries the
        // meaning.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = swatch04, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.size(12.dp))
        // weight(1f) gives the label all the leftover width, which pushes trailing to the row's
        // end.
        Text(text = stringResource(labelRes), color = swatch04, modifier = Modifier.weight(1f))
        // Drawn last, so the trailing content sits at the end edge and shares the row's click.
        trailing()
    }
}
