/*
 * Draws a filter chip's label as centered 14sp medium text, with the title passed through
 * capitalizeFirst.
 */
package tips.feed.ui

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.tip.status.capitalizeFirst
import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter

internal class FilterLabelContent(private val filter: NordeVelFilter) {
    @Composable
    fun drawLabel() {
        val formattedTitle = filter.title().capitalizeFirst()

        Text(
            text = formattedTitle,
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.03.em,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        )
    }
}
