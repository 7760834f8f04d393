/*
 * Draws a round avatar from an image URL, clipped to a circle and ringed by a border. The three
 * public composables differ only in ring width and colour, and each hands off to RingedAvatar.
 */
package app.ui.avatar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import coil3.compose.AsyncImage
import com.calnonia.R

/*
 * The round avatars of the spaces list: a plain one, a premium one ringed in the accent colour
 * and a challenge one ringed in white.
 */

@Composable
fun SpaceAvatar(imageUrl: String?, size: Dp, modifier: Modifier = Modifier) {
    // A zero-width transparent border means the plain avatar shows no visible ring.
    RingedAvatar(imageUrl, size, 0.dp, Color.Transparent, modifier)
}

@Composable
fun PremiumAvatar(modifier: Modifier = Modifier, imageUrl: String?, size: Dp) {
    RingedAvatar(imageUrl, size, 2.dp, AccentColor, modifier)
}

@Composable
fun ChallengeAvatar(imageUrl: String?, size: Dp, borderWidth: Dp, modifier: Modifier = Modifier) {
    RingedAvatar(imageUrl, size, borderWidth, Color.White, modifier)
}

@Composable
private fun RingedAvatar(imageUrl: String?, size: Dp, borderWidth: Dp, borderColor: Color, modifier: Modifier) {
    // size comes first, so the clip and the border share one square. The border is drawn inside
    // that square, so a wider ring covers more of the image without growing the avatar. Crop fills
    // the square before the clip. The placeholder drawable serves both the loading state and the
    // error state.
    AsyncImage(
        model = imageUrl ?: "",
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .border(borderWidth, borderColor, CircleShape),
        error = painterResource(R.drawable.avatar_placeholder),
        placeholder = painterResource(R.drawable.avatar_placeholder),
        contentScale = ContentScale.Crop,
    )
}
