/*
 * Renders a compact preview of a tip's match forecasts. The container draws at most the first two
 * forecasts from the state, and when there are more than two it adds a tappable row that calls
 * onClick. Each forecast card first computes showForecast with isForecastVisible, then passes that
 * flag to getDateConfig and getResultColor. When the flag is true, the card shows a
 * countdown-style date label and the pending icon; when it is false, it shows the full date and an
 * icon for the forecast's result. The container reads state.tip with !!, so the tip must be
 * non-null whenever the state has at least one forecast.
 */
package compose.tip.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.feed.SolmeLinState
import app.tip.status.formatMatchTitle
import app.tip.status.getLocalizedMarket
import app.tip.status.formatOdds
import app.tip.status.TipStateChecks
import app.audio3.daysBetween
import app.audio3.formatFullDateTime
import app.audio3.formatHourMinute
import app.audio3.isSameWeek
import app.audio3.isWithinLastWeek
import app.audio3.millisFromNowIso
import app.audio3.parseIsoDate
import app.theme.ThemeColors
import app.theme.ColorTokenDefaults
import com.calnonia.model.sport.SportType
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipMatchForecastBundle
import com.calnonia.model.tip.TipResult

/**
 * Draws one forecast card as a white column. Index 0 gets rounded top corners. isSingle hides the
 * odds and the bottom divider. isLast hides only the divider.
 */
@Composable
fun TipPreviewForecast(
    forecast: TipMatchForecastBundle,
    modifier: Modifier = Modifier,
    index: Int,
    isLast: Boolean,
    showMore: Boolean,
    tip: Tip,
    isSingle: Boolean
) {
    val context = LocalContext.current
    // This flag drives both the date label and the result icon, so those two always agree on which
    // mode the card is in.
    val showForecast = isForecastVisible(tip, forecast.forecast)
    
    val (label, color) = getDateConfig(showForecast, forecast)
    val resultColor = getResultColor(showForecast, forecast, tip)

    // Only the first forecast gets rounded top corners
    val modf = if (index == 0) {
        // clip comes before background in the chain, so the white background drawn later is cut to
        // the rounded top corners.
        Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
    } else {
        Modifier.fillMaxWidth()
    }
    
    Column(
        modifier = modf.background(Color.White)
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Both the name and the date row use weight(1f, fill = false). Each can take at most
            // half of the free width but shrinks to its content, so SpaceBetween still pins the
            // date row to the right edge.
            Text(
                text = forecast.match.matchName,
                color = ThemeColors.TextPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                modifier = Modifier.weight(1f, fill = false)
            )

            Row(
                modifier = Modifier.weight(1f, fill = false)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_match_date),
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.size(14.dp)
                )

                Spacer(modifier = Modifier.width(2.dp))

                Text(
                    text = label,
                    color = color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
        
        Spacer(modifier = Modifier.height(4.dp))
        
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The sport icon is looked up from the match's correctSport name through
            // SportType.getFromName.
            Icon(
                painter = painterResource(SportType.getFromName(forecast.match.correctSport).resIcon),
                contentDescription = null,
                tint = ThemeColors.TextSecondary,
                modifier = Modifier.size(14.dp)
            )

            Spacer(modifier = Modifier.width(2.dp))

            Text(
                text = forecast.match.formatMatchTitle(),
                color = ThemeColors.TextSecondary,
                fontSize = 12.sp,
            )
        }
        
        Spacer(modifier = Modifier.height(8.dp))
        
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_forecast_marker),
                contentDescription = null,
                tint = ThemeColors.TextSecondary,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(width = 9.dp, height = 16.dp)
            )
            
            Spacer(modifier = Modifier.width(8.dp))
            
            // resultColor is a drawable resource id from getResultColor, not a color, so it is
            // passed to painterResource.
            Icon(
                painter = painterResource(resultColor),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(14.dp)
            )
            
            Spacer(modifier = Modifier.width(8.dp))
            
            // A null pick renders as empty text, and the row keeps its layout.
            Text(
                text = forecast.forecast.pick ?: "",
                color = ThemeColors.TextPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                modifier = Modifier.padding(top = 8.dp)
            )
            
            Spacer(modifier = Modifier.width(8.dp))
            
            Text(
                text = stringResource(R.string.forecast_badge),
                color = ThemeColors.TextSecondary,
                fontSize = 8.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.badge_font)),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .border(1.dp, ThemeColors.TextSecondary, RoundedCornerShape(2.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            )
            
            // This weighted spacer takes up all leftover width, which pushes the odds text to the
            // right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            
            // Odds appear only when the tip has more than one forecast, and they are formatted
            // with the tip's formatOddSelected setting.
            if (!isSingle) {
                Text(
                    text = forecast.forecast.formatOdds(tip.formatOddSelected),
                    color = Color(0xFF888888),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.Top)
                )
            }
        }
        
        Spacer(modifier = Modifier.height(4.dp))
        
        // The start padding of 60dp places the market text near the pick text. The pick starts
        // 63dp from the card edge: 16 row padding, plus 8 marker padding, 9 marker width, 8
        // spacer, 14 icon and 8 spacer.
        Text(
            text = forecast.forecast.getLocalizedMarket(context),
            color = ThemeColors.TextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 60.dp)
        )
        
        Spacer(modifier = Modifier.height(12.dp))
        
        // The divider only separates cards, so the last shown card and a lone card get none.
        if (!isLast && !isSingle) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ThemeColors.Divider)
            )
        }
    }
}

@Composable
fun TipPreviewForecastContainer(
    state: SolmeLinState,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Example: with 5 forecasts, showMore is true and only 2 cards are drawn. With exactly 1
        // forecast, isSingle is true and that card has no odds and no divider.
        val showMore = state.forecasts.size > 2
        val isSingle = state.forecasts.size == 1
        // Only the first two forecasts are drawn, whatever the total count.
        val forecastList = state.forecasts.take(2).toList().orEmpty()
        
        // state.tip is read inside the loop, so an empty forecast list never touches it, but any
        // forecast with a null tip throws.
        forecastList.forEachIndexed { index, item ->
            val tip = state.tip!!
            
            // isLast is measured against the drawn list. With 5 forecasts, index 1 counts as last,
            // so it gets no divider and the show-more row follows it directly.
            TipPreviewForecast(
                forecast = item,
                index = index,
                isLast = index == forecastList.size - 1,
                showMore = showMore,
                tip = tip,
                isSingle = isSingle
            )
        }
        
        if (showMore) {
            // remember keeps one interaction source across recompositions, so press and ripple
            // state are not lost.
            val interactionSource = remember { MutableInteractionSource() }
            // clickable is applied before padding, so the whole 40dp-high row, padding included,
            // responds to taps and shows the bounded ripple.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .height(40.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = ThemeColors.Ripple),
                        onClick = onClick
                    )
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.show_more_forecasts),
                    color = ColorTokenDefaults.ReasonWhy,
                    fontSize = 14.sp,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Icon(
                    painter = painterResource(R.drawable.ic_show_more),
                    contentDescription = null,
                    tint = ColorTokenDefaults.ReasonWhy,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Returns the date label and its color. It is composable because it resolves text with
 * stringResource. In upcoming mode, the when branches are tried in order, so the under-an-hour
 * countdown wins over the week checks. Example: a diffMillis of 1,500,000 gives the minutes label
 * with 25 in the error color.
 */
@Composable
private fun getDateConfig(showForecast: Boolean, forecast: TipMatchForecastBundle): Pair<String, Color> {
    return if (showForecast) {
        // diffMillis is treated as milliseconds until kickoff, so a negative value means the start
        // time has passed.
        val diffMillis = forecast.match.startDate.millisFromNowIso()
        val matchDate = forecast.match.startDate.parseIsoDate()

        when {
            diffMillis < 0 -> Pair(stringResource(R.string.match_started), ThemeColors.Error)
            // 60 * 60 * 1000 = 3,600,000 ms, which is one hour. The bound is inclusive, so exactly
            // one hour out still shows the minutes label.
            diffMillis <= 60 * 60 * 1000 -> {
                // Integer division floors the value, so 59,999 ms shows 0 minutes and 3,600,000 ms
                // shows 60.
                val minutes = diffMillis / 60000
                // The same minutes string fills both format arguments of the resource.
                Pair(stringResource(R.string.match_starts_in_minutes, minutes.toString(), minutes.toString()), ThemeColors.Error)
            }
            // This check runs before isSameWeek, so a date matching both shows the hour-minute
            // label in the error color.
            matchDate.time.isWithinLastWeek() -> Pair(stringResource(R.string.match_start_time, matchDate.time.formatHourMinute()), ThemeColors.Error)
            matchDate.time.isSameWeek() -> {
                matchDate.time.formatHourMinute()
                Pair(stringResource(R.string.match_start_this_week), ThemeColors.TextSecondary)
            }
            else -> Pair(stringResource(R.string.match_starts_in_days, matchDate.time.daysBetween().toString()), ThemeColors.TextSecondary)
        }
    } else {
        // Outside upcoming mode, the label is always the full date and time in the secondary
        // color.
        Pair(forecast.match.startDate.parseIsoDate().time.formatFullDateTime(), ThemeColors.TextSecondary)
    }
}

/**
 * Returns a drawable id. It returns the pending icon whenever showForecast is true; otherwise it
 * maps the forecast's result for the tip's result. Half-won shares the won icon, and half-lost
 * shares the lost icon. Because the when is used as an expression, it must cover every TipResult
 * case.
 */
fun getResultColor(showForecast: Boolean, forecast: TipMatchForecastBundle, tip: Tip): Int {
    return if (showForecast) {
        R.drawable.ic_result_pending
    } else {
        when (forecast.forecast.resultType(tip.result)) {
            TipResult.UNDEFINED -> R.drawable.ic_result_pending
            TipResult.WON -> R.drawable.ic_result_won
            TipResult.HALF_WON -> R.drawable.ic_result_won
            TipResult.LOST -> R.drawable.ic_result_lost
            TipResult.HALF_LOST -> R.drawable.ic_result_lost
            TipResult.CANCELED -> R.drawable.ic_result_canceled
            TipResult.VOID -> R.drawable.ic_result_void
        }
    }
}

// True while the forecast has no valid result yet and the tip is accessible to the user
private fun isForecastVisible(tip: Tip, forecast: MatchForecast): Boolean {
    // The access checks are joined with OR, so any one of them is enough. A timer tip counts only
    // while TipStateChecks reports it as not unlocked. Once notValidResult is false, the access
    // checks are not evaluated.
    return forecast.notValidResult(tip.result) &&
        (tip.isFree() || tip.purchased() || tip.owned() || (tip.isTimer() && !TipStateChecks.isUnlocked(tip)))
}
