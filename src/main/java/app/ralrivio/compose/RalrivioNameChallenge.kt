/*
 * Lays out a gradient-filled name and a badge icon side by side in a Row, both painted with the
 * gradient from Gradients.ralrivioGradient. The name goes through ralrivioName with only a brush,
 * so its color-or-brush check passes. The icon is drawn untinted and then covered with the
 * gradient in a cached draw block.
 */
package app.ralrivio.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.theme.Gradients

/**
 * Challenge variant of [ralrivioName]: the name drawn with the gradient brush,
 * followed by an icon tinted with the same gradient.
 */
@Composable
fun challengeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 20.sp,
    spacing: Dp = 8.dp,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip
) {
    Row {
        // With fill = false, the name takes only the width it needs, up to nine tenths of the
        // space left after the spacer. A long name is cut by overflow instead of pushing the icon
        // out. The caller's modifier applies to the text alone.
        ralrivioName(
            text = text,
            modifier = modifier.weight(0.9f, fill = false),
            fontSize = fontSize,
            lineHeight = 24.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Start,
            letterSpacing = 0.05.em,
            brush = Gradients.ralrivioGradient(),
            maxLines = maxLines,
            overflow = overflow
        )
        Spacer(Modifier.width(spacing))
        // An unspecified tint leaves the drawable's own pixels untouched, so they can serve as the
        // mask for the gradient drawn over them.
        Icon(
            painter = painterResource(R.drawable.challenge_badge),
            contentDescription = null,
            modifier = Modifier
                .weight(0.1f, fill = false)
                .width(16.dp)
                .align(Alignment.CenterVertically)
                // Alpha below 1 forces an offscreen layer, so SrcAtop only colors the icon's own pixels
                .graphicsLayer(alpha = 0.99f)
                .drawWithCache {
                    onDrawWithContent {
                        drawContent()
                        // This rect is drawn after the icon content. SrcAtop keeps it only where
                        // the icon already has pixels, so the gradient takes the badge's shape.
                        drawRect(
                            brush = Gradients.ralrivioGradient(),
                            blendMode = BlendMode.SrcAtop
                        )
                    }
                },
            tint = Color.Unspecified
        )
    }
}
