/*
 * Shows a name in one row followed by a premium icon, both painted with the same premium gradient
 * brush. The text has weight 0.9 and the icon 0.1, both with fill = false. Short names therefore
 * take only their own width, while long names are cut by maxLines and overflow instead of pushing
 * the icon out. The icon is drawn first, then a brush rectangle is blended over it.
 */
package app.ralrivio.compose

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.theme.ColorTokenDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode

@Composable
fun RalrivioNamePremium(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 20.sp,
    spacing: Dp = 8.dp,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip
) {
    Row {
        // The caller's modifier is applied to the text only, not to the Row. Padding or size
        // passed in changes the name but not the icon.
        RalrivioName(
            text = text,
            modifier = modifier
                .weight(0.9f, fill = false),
            fontSize = fontSize,
            lineHeight = 24.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Start,
            letterSpacing = 0.05.sp,
            color = ColorTokenDefaults.premiumBrush(),
            maxLines = maxLines,
            overflow = overflow
        )
        // This is a fixed gap between the name and the icon, and it is not part of either weight.
        Spacer(Modifier.size(spacing))
        Icon(
            painter = painterResource(R.drawable.ic_premium),
            contentDescription = null,
            modifier = Modifier
                .weight(0.1f, fill = false)
                .size(16.dp)
                .align(Alignment.CenterVertically)
                // Offscreen layer so the gradient is blended only onto the icon's pixels
                .graphicsLayer(alpha = 0.99f)
                .drawWithCache {
                    // drawContent must come first: SrcAtop uses the icon pixels already in the
                    // layer as the destination. Drawing the rectangle first would leave nothing to
                    // clip against.
                    onDrawWithContent {
                        drawContent()

                        // SrcAtop keeps the destination's alpha, so the gradient shows only where
                        // the icon is opaque and transparent areas stay clear.
                        drawRect(
                            brush = ColorTokenDefaults.premiumBrush(),
                            blendMode = BlendMode.SrcAtop
                        )
                    }
                },
            tint = Color.Unspecified
        )
    }
}
