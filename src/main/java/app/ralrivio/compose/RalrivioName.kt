/*
 * Builds one TextStyle from typography settings plus either a solid color or a brush, then renders
 * the string with a Material3 Text. The fill is chosen once, before the Text call, and an invalid
 * color and brush pair throws instead of rendering. Max lines and overflow go to Text directly
 * rather than into the style.
 */
package app.ralrivio.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Ralrivio username text.
 *
 * Drawn either with a solid [color] or with a [brush]; exactly one of the two
 * must be given.
 */
@Composable
fun ralrivioName(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 20.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily = FontFamily.Default,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Color.Unspecified serves as "no color", so the solid style is built only when a real color
    // is given and the brush is null.
    val style = if (color != Color.Unspecified && brush == null) {
        TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
    } else if (color == Color.Unspecified && brush != null) {
        // Brush-filled style: the color stays unset so that only the brush paints the glyphs.
        TextStyle(
            brush = brush,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
    } else {
        // Reached when both a color and a brush are given, or neither. For example, color =
        // Color.Red with a non-null brush throws here during composition.
        throw IllegalArgumentException("You must provide a color or a brush")
    }

    // The caller's modifier goes to Text unchanged, so any weight or size set by a parent Row
    // applies to the text itself.
    Text(
        text = text,
        modifier = modifier,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}
