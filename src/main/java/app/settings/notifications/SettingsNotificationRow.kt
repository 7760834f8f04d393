/*
 * Draws one settings row with a title and a description stacked on the left and a switch on the
 * right. The row keeps no switch state of its own. The caller passes `checked` and gets each
 * toggle through `onCheckedChange`, so the switch shows only what the caller stores. `title` and
 * `description` are string resource ids that are looked up with `stringResource`.
 */
package app.settings.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.DarkColors
import app.theme.Dimens
import app.theme.ThemeColors

/**
 * Both Int parameters must be valid string resource ids, because `stringResource` throws when it
 * gets an id that does not exist.
 */
@Composable
internal fun SettingsNotification(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    title: Int,
    description: Int
) {
    // `SpaceBetween` in a full-width row pushes the text column to the start edge and the switch
    // to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            ,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = title),
                modifier = Modifier,
                color = DarkColors.swatch04,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.size(Dimens.paddingSmall))
            // Takes 80% of the width the column is offered, so a long description wraps instead of
            // running across the whole row.
            Text(
                text = stringResource(description),
                modifier = Modifier.fillMaxWidth(0.8f),
                color = DarkColors.swatch05,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The lambda only forwards the new value, so the switch flips visually only after the
        // caller updates `checked`.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(it) },
            modifier = Modifier.wrapContentSize(),
            colors = SwitchDefaults.colors(
                checkedThumbColor = DarkColors.swatch02,
                checkedTrackColor = DarkColors.swatch07,
                uncheckedThumbColor = DarkColors.swatch16,
                uncheckedTrackColor = ThemeColors.switchTrack,
                uncheckedBorderColor = DarkColors.swatch16
            )
        )
    }
}
