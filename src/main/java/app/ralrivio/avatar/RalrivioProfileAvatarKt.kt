/*
 * Draws circular profile avatars in four variants, each a stateless composable whose look depends
 * only on its arguments. The empty variant layers a placeholder icon and a corner badge inside a
 * fixed-size Box. The other three pass a URL to AvatarImage, with the same placeholder resource
 * given as both the placeholder and the error image, and Glide's AUTOMATIC disk cache strategy.
 * The premium and challenge variants differ only in border and outline widths, brushes and
 * placeholder. The challenge variant can also overlay the corner badge.
 */
package app.ralrivio.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import image.AvatarImage
import resources.TipsterRepository
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors

@Composable
fun RalrivioProfileAvatarEmpty(modifier: Modifier = Modifier) {
    // The Box is 84dp and the image is 80dp at the default top-start position, so a 4dp strip is
    // left along the right and bottom edges. The 24dp badge sits bottom-end, partly over that
    // strip and partly over the circle.
    Box(modifier = modifier.size(84.dp)) {
        // Color.Unspecified leaves the drawable's own colors untinted.
        Icon(
            painter = painterResource(TipsterRepository.avatarPlaceholder),
            contentDescription = null,
            modifier = Modifier.size(80.dp).clip(CircleShape),
            tint = Color.Unspecified
        )
        // background comes before padding in the chain, so the circle fills all 24dp and the glyph
        // is drawn in the inner 16dp.
        Icon(
            painter = painterResource(TipsterRepository.badgeIcon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(24.dp)
                .background(ThemeColors.badgeBackground, CircleShape)
                .padding(4.dp),
            tint = ColorTokenDefaults.badgeIcon
        )
    }
}

@Composable
fun RalrivioProfileAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    size: Dp = 80.dp
) {
    AvatarImage(
        modifier = modifier,
        url = imageUrl,
        size = size,
        backgroundColor = ColorTokenDefaults.avatarBackground,
        shape = CircleShape,
        placeholder = TipsterRepository.avatarPlaceholder,
        error = TipsterRepository.avatarPlaceholder,
        diskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    )
}

@Composable
fun RalrivioProfilePremiumAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    size: Dp = 84.dp,
    borderWidth: Dp = 4.dp
) {
    // The background is transparent here, so only the image and the borderWidth ring (4dp by
    // default) are painted. The 2dp outline uses a transparent color.
    AvatarImage(
        modifier = modifier,
        url = imageUrl,
        size = size,
        backgroundColor = Color.Transparent,
        shape = CircleShape,
        placeholder = TipsterRepository.avatarPlaceholder,
        error = TipsterRepository.avatarPlaceholder,
        borderWidth = borderWidth,
        borderShape = CircleShape,
        borderBrush = ThemeColors.premiumBorder,
        outlineWidth = 2.dp,
        outlineColor = Color.Transparent,
        outlineShape = CircleShape,
        diskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    )
}

@Composable
fun RalrivioProfileChallengeAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    size: Dp = 84.dp,
    showBadge: Boolean = false
) {
    // The caller's modifier goes to AvatarImage, not the Box, so the Box wraps the image. The
    // badge's bottom-end alignment therefore follows the image's size.
    Box {
        AvatarImage(
            modifier = modifier,
            url = imageUrl,
            size = size,
            backgroundColor = Color.Transparent,
            shape = CircleShape,
            placeholder = TipsterRepository.challengeAvatarPlaceholder,
            error = TipsterRepository.challengeAvatarPlaceholder,
            borderWidth = 2.dp,
            borderShape = CircleShape,
            borderBrush = ThemeColors.challengeBorder,
            outlineWidth = 1.dp,
            outlineColor = Color.Transparent,
            outlineShape = CircleShape,
            diskCacheStrategy = DiskCacheStrategy.AUTOMATIC
        )
        // The badge is only drawn while there is no image to show
        if (showBadge && imageUrl.isNullOrEmpty()) {
            // isNullOrEmpty treats an empty string like null. A non-empty URL hides the badge even
            // if that image then fails to load.
            Icon(
                painter = painterResource(TipsterRepository.badgeIcon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(24.dp)
                    .background(ThemeColors.badgeBackground, CircleShape)
                    .padding(4.dp),
                tint = ColorTokenDefaults.badgeIcon
            )
        }
    }
}
