/*
 * Draws an avatar by passing AvatarImage a fixed circular style: a 2 dp border painted with the
 * theme's primary brush, the same placeholder drawable while loading and on error, and Glide's
 * DiskCacheStrategy.ALL.
 */
package draletor

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnonia.R
import image.AvatarImage
import app.theme.ThemeColors
import com.bumptech.glide.load.engine.DiskCacheStrategy

@Composable
fun DraleTorAvatar(
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    size: Dp = 34.dp,
) {
    // Only the modifier, URL and size are passed through, positionally, and everything else is
    // fixed, including a 1 dp transparent outline around the brush border.
    AvatarImage(
        modifier,
        avatarUrl,
        size,
        backgroundColor = Color.Transparent,
        shape = CircleShape,
        placeholder = R.drawable.avatar_placeholder,
        error = R.drawable.avatar_placeholder,
        borderWidth = 2.dp,
        borderShape = CircleShape,
        borderBrush = ThemeColors.primaryBrush,
        outlineWidth = 1.dp,
        outlineColor = Color.Transparent,
        outlineShape = CircleShape,
        diskCacheStrategy = DiskCacheStrategy.ALL,
    )
}
