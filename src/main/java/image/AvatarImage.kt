package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder as glidePlaceholder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calnonia.R

/**
 * Round avatar loaded with Glide. The outer border (borderWidth, drawn with borderBrush) and the
 * inner outline (outlineWidth, outlineColor) each take their width from the given size, so the
 * picture itself shrinks by both. A null or failing url shows placeholder or error.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AvatarImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    size: Dp = 34.dp,
    backgroundColor: Color = Color.Transparent,
    shape: Shape = CircleShape,
    @DrawableRes placeholder: Int = R.drawable.avatar_placeholder,
    @DrawableRes error: Int = placeholder,
    borderWidth: Dp = 0.dp,
    borderShape: Shape = CircleShape,
    borderBrush: Brush? = null,
    outlineWidth: Dp = 0.dp,
    outlineColor: Color = Color.Transparent,
    outlineShape: Shape = CircleShape,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
) {
    // The border is drawn only when both a width and a brush are given.
    val bordered = if (borderWidth > 0.dp && borderBrush != null) {
        Modifier.border(borderWidth, borderBrush, borderShape).padding(borderWidth)
    } else {
        Modifier
    }
    val outlined = if (outlineWidth > 0.dp) {
        Modifier.border(outlineWidth, outlineColor, outlineShape).padding(outlineWidth)
    } else {
        Modifier
    }
    Box(
        modifier = modifier.size(size).then(bordered).then(outlined),
        contentAlignment = Alignment.Center,
    ) {
        GlideImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .clip(shape)
                .background(backgroundColor, shape),
            contentScale = ContentScale.Crop,
            loading = glidePlaceholder(placeholder),
            failure = glidePlaceholder(error),
        ) { it.diskCacheStrategy(diskCacheStrategy) }
    }
}
