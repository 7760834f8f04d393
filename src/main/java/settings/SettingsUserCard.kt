/*
 * Displays a clickable, full-width user summary card with a fixed height of 84.dp. It shows a
 * circular avatar loaded from a URL, the name and subtitle in a column, and a trailing image. A
 * null name or subtitle is shown as empty text. The avatar shows a placeholder drawable while it
 * loads and if loading fails. Tapping anywhere on the card calls onClick, which does nothing by
 * default.
 */
package settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.calnonia.R
import app.theme.Dimens
import app.theme.rippleColor
import app.theme.DarkColors.swatch01
import app.theme.DarkColors.swatch04
import app.theme.DarkColors.swatch05

@Composable
fun SettingsUserCard(
    name: String?,
    subtitle: String?,
    avatarUrl: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, before the card's own height, width and
    // click modifiers. The interaction source is remembered so the same instance is kept across
    // recompositions, and the ripple is bounded to the card.
    Card(
        modifier = modifier.then(
            Modifier
                .height(84.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = rippleColor),
                    onClick = onClick
                )
        ),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = swatch01)
    ) {
        // The middle column takes all leftover width through weight(1f), so SpaceBetween has no
        // spare space to hand out, and the trailing image ends at the right padding edge.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingSmall),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Clipping comes after sizing, so the avatar is cropped to a circle of avatarSize.
            // FillBounds stretches the picture to fill that square, so non-square sources are
            // distorted rather than cropped.
            AsyncImage(
                model = avatarUrl,
                contentDescription = "User avatar",
                error = painterResource(R.drawable.avatar_placeholder),
                placeholder = painterResource(R.drawable.avatar_placeholder),
                modifier = Modifier
                    .size(Dimens.avatarSize)
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape),
                contentScale = ContentScale.FillBounds
            )
            // Inside a Row this spacer adds a horizontal gap of paddingLarge between the avatar
            // and the text.
            Spacer(modifier = Modifier.size(Dimens.paddingLarge))
            // The column is exactly as tall as the avatar, so SpaceAround spreads the two text
            // lines across the avatar's vertical span.
            Column(
                modifier = Modifier
                    .height(Dimens.avatarSize)
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                // With maxLines set to 1 and the default overflow, a long name is cut off at the
                // end of the line instead of wrapping.
                Text(
                    text = name ?: "",
                    color = swatch04,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = subtitle ?: "",
                    color = swatch05,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // ContentScale.None draws the drawable at its own size inside the iconSize box instead
            // of scaling it to fit.
            Image(
                painter = painterResource(R.drawable.ic_card_trailing),
                contentDescription = "image description",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(Dimens.iconSize),
                contentScale = ContentScale.None
            )
        }
    }
}
