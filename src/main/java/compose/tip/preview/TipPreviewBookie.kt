package compose.tip.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.SolmeLinState
import app.theme.ThemeColors
import coil3.compose.AsyncImage
import com.calnonia.R
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.getBackgroundColor
import com.calnonia.model.tip.getButtonColor
import com.calnonia.model.tip.textColorString

/** The forecasts of the card: TipPreviewForecastContainer under the name the card calls it by. */
@Composable
fun renderForecastList(state: SolmeLinState, onClick: () -> Unit = {}) =
    TipPreviewForecastContainer(state, onClick)

/**
 * The bookie label under the card, as the ticket view shows it: the label title followed by the
 * bookie's name in capitals, the name in bold. A null bookie leaves just the title.
 */
@Composable
fun TipPreviewBookie(bookie: Bookie?, modifier: Modifier = Modifier) {
    val name = bookie?.name.orEmpty().uppercase()
    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.TicketView_FirstLabelTitle))
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold, color = Color.White)) { append(name) }
        },
        modifier = modifier.padding(top = 8.dp),
        color = ThemeColors.TextSecondary,
        fontSize = 12.sp,
    )
}

/**
 * The bookie button row closing the framed card, as TipBookieButtonView draws it: the API's
 * background colour, the bookie logo, and the button in its colour with the text in its text colour.
 */
@Composable
fun TipPreviewBookieButton(bookieButton: TipBookieButton, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(parseColor(bookieButton.getBackgroundColor()))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = bookieButton.logoUrl,
            contentDescription = null,
            modifier = Modifier.size(width = 72.dp, height = 24.dp),
        )
        Text(
            text = bookieButton.buttonText.orEmpty(),
            modifier = Modifier
                .height(32.dp)
                .background(parseColor(bookieButton.getButtonColor()), RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 6.dp),
            color = parseColor(bookieButton.textColorString),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

private fun parseColor(color: String?): Color = Color(android.graphics.Color.parseColor(color))
