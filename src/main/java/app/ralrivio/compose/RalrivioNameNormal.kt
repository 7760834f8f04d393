package app.ralrivio.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Non-challenge variant of [ralrivioName]: solid color text, no icon.
 */
@Composable
fun ralrivioNameNormal(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 20.sp,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // Uses the same size, weight, spacing and line height as challengeText, so both variants line
    // up; passing only a color satisfies ralrivioName's one-of rule.
    ralrivioName(
        text = text,
        modifier = modifier,
        fontSize = fontSize,
        lineHeight = 24.sp,
        fontWeight = FontWeight(600),
        textAlign = TextAlign.Start,
        letterSpacing = 0.05.em,
        color = AppColors.ralrivioNameColor(),
        maxLines = maxLines,
        overflow = overflow
    )
}
