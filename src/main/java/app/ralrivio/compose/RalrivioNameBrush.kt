package app.ralrivio.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** [ralrivioName] drawn with a gradient: the premium name passes its brush as the colour. */
@Composable
fun RalrivioName(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 20.sp,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    color: Brush,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
) = ralrivioName(
    text = text,
    modifier = modifier,
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontWeight = fontWeight,
    textAlign = textAlign,
    letterSpacing = letterSpacing,
    brush = color,
    maxLines = maxLines,
    overflow = overflow,
)
