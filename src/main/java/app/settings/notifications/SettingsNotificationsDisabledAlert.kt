/*
 * Shows a clickable card telling the user that notifications are turned off. The card holds an
 * icon beside a title, a description below them and a text action button at the bottom. Tapping
 * anywhere on the card and pressing the button both call the same `onClick`. `onClick` defaults to
 * a no-op, so the card can be shown without any handler. All text comes from fixed string
 * resources, and colours and sizes come from `app.theme`.
 */
package app.settings.notifications

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnonia.R
import app.theme.DarkColors
import app.theme.Dimens
import app.theme.ThemeColors

@Composable
internal fun SettingsNotificationsDisabledAlert(
    onClick: () -> Unit = {}) {
    // The card's content is stacked vertically. The `cardSpacing` spacers set the gap at the top,
    // the gap before the button and the gap at the bottom.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }, shape = RoundedCornerShape(Dimens.cardRadius),
        colors = CardDefaults.cardColors(containerColor = DarkColors.swatch50),
        border = BorderStroke(Dimens.borderWidth, DarkColors.swatch12),
        content = {
            Spacer(modifier = Modifier.size(Dimens.cardSpacing))
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                // `ContentScale.None` draws the drawable at its own size, centred in the
                // `iconSize` box, instead of scaling it to fit.
                Image(
                    painter = painterResource(R.drawable.notifications_disabled),
                    contentDescription = "image description",
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.None
                )
                // Fixed 12dp gap between the icon and the title.
                Spacer(modifier = Modifier.size(12.dp))
                // The title is centred vertically against the icon, so a title that is shorter or
                // taller than the icon stays level with it.
                Text(
                    text = stringResource(R.string.notifications_disabled_title),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = DarkColors.swatch04,
                    style = MaterialTheme.typography.titleSmall)
            }
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.notifications_disabled_description),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = DarkColors.swatch04,
                style = MaterialTheme.typography.bodySmall)
            Spacer(modifier = Modifier.size(Dimens.cardSpacing))
            TextButton(onClick = onClick) {
                // `fillMaxWidth` together with `TextAlign.End` widens the button to the width it
                // is offered and places the label at its right edge.
                Text(
                    text = stringResource(R.string.notifications_disabled_action),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelSmall)
            }
            Spacer(modifier = Modifier.size(Dimens.cardSpacing))
        }
    )
}
