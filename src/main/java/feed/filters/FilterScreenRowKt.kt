/*
 * Draws one 48dp selectable filter option: optional leading content, the title, an optional count
 * in parentheses, then a radio button pushed to the end by a weighted spacer. The row and the
 * radio button both call onSelected, so a tap on the row or on the button selects the option.
 * checked only drives the radio button's look, and no selection state is kept here.
 */
package feed.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors

/**
 * count defaults to 0, and only a value above 0 is shown, so a zero or negative count adds nothing
 * after the title.
 */
@Composable
internal fun FilterScreenRow(
    modifier: Modifier = Modifier,
    title: String,
    count: Int = 0,
    checked: Boolean,
    onSelected: () -> Unit,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable {
                // Taps on the radio button are handled by its own onClick further down, which
                // calls the same onSelected.
                onSelected()
            },

        content = {
            // Optional leading content, separated from the title
            content?.run {
                content()
                // The 10dp gap is added only when leading content is present, so a row without it
                // starts with the title.
                Spacer(modifier = Modifier.size(10.dp))
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 21.sp,
                    fontWeight = FontWeight(400),
                    color = ThemeColors.textPrimary(),
                    letterSpacing = 0.04.em
                )
            )
            if (count > 0) {
                // For example, a title of Music with count 3 shows Music (3), with the 2dp spacer
                // standing in for the space between them.
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    text = "($count)",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 21.sp,
                        fontWeight = FontWeight(400),
                        color = ThemeColors.textPrimary(),
                        letterSpacing = 0.04.em
                    )
                )
            }

            Spacer(modifier = Modifier.weight(1f))
            RadioButton(
                selected = checked,
                onClick = {
                    onSelected()
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = ColorTokenDefaults.accent(),
                    unselectedColor = ThemeColors.textPrimary()
                )
            )
        }
    )
}
