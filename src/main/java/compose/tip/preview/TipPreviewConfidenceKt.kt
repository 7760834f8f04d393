/*
 * Draws a one-line, 56dp-high tip summary that shows a confidence icon, label and stake badge on
 * the left and a rate on the right. The caller supplies a TipConfidenceType, and its extension
 * functions turn it into a drawable id and a string id, which the resource APIs then resolve. The
 * stake is placed into a formatted string resource, while the rate is shown exactly as given.
 * Colours come from ThemeColors, and the text uses either the monospace family or the app font
 * resource.
 */
package compose.tip.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tip.status.toConfidenceIcon
import app.tip.status.toConfidenceLabel
import app.theme.ThemeColors
import com.calnonia.R
import com.calnonia.model.tip.TipConfidenceType

@Composable
fun TipPreviewConfidence(type: TipConfidenceType, rate: String, stake: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so anything it sets (for example outer
    // padding or a click handler) applies before the fixed full width, the 56dp height, the
    // surface background and the 16dp inner padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(ThemeColors.surface)
            .padding(horizontal = 16.dp)
    ) {
        // SpaceBetween pushes the confidence group to the start and the rate column to the end,
        // and CenterVertically centres both inside the 56dp box.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            /* Confidence and stake */
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // FillBounds stretches the icon to exactly 14 by 48dp whatever its own aspect
                // ratio is. A null contentDescription means accessibility services skip the image,
                // so the label text below carries the meaning.
                Image(
                    painter = painterResource(type.toConfidenceIcon()),
                    contentDescription = null,
                    modifier = Modifier
                        .width(14.dp)
                        .height(48.dp),
                    contentScale = ContentScale.FillBounds
                )

                Spacer(modifier = Modifier.width(8.dp))

                Column {
                    // This 12dp top spacer matches the one in the rate column, so both caption
                    // lines start at the same height.
                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = stringResource(R.string.tip_preview_confidence_title),
                        modifier = Modifier,
                        style = TextStyle(
                            color = ThemeColors.textSecondary,
                            fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                    )
                    Text(
                        text = stringResource(type.toConfidenceLabel()),
                        modifier = Modifier,
                        style = TextStyle(
                            color = ThemeColors.textPrimary,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.app_font)),
                            letterSpacing = 1.5.sp
                        ),
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The stake is filled into the format string first, and uppercase() then converts
                // the whole result, so any letters in the stake value are uppercased too. The top
                // padding comes before the border, so it moves the outlined badge down rather than
                // widening it. The inner 4dp by 2dp padding sits inside the border.
                Text(
                    text = stringResource(R.string.tip_preview_stake_label, stake).uppercase(),
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .border(1.dp, ThemeColors.textSecondary, RoundedCornerShape(2.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = ThemeColors.textSecondary,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = FontFamily(Font(R.font.app_font))
                    ),
                )
            }

            /* Rate */
            Column(
                modifier = Modifier.weight(1f, fill = false)
            ) {
                // weight(1f, fill = false) lets this column take at most the width left after the
                // confidence group, without stretching to fill that space.
                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.tip_preview_rate_label),
                    modifier = Modifier,
                    style = TextStyle(
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace
                    ),
                )
                // The rate string is shown unchanged, so any formatting such as a percent sign
                // must already be part of it.
                Text(
                    text = rate,
                    modifier = Modifier,
                    style = TextStyle(
                        color = ThemeColors.textPrimary,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.app_font))
                    ),
                )
            }
        }
    }

}
