/*
 * Draws one choice of the odds format picker as a full-width row: a label column that takes the
 * free width and a radio button at the end. It holds no state of its own, so the caller must pass
 * a new selected value after onClick for the mark to move.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors

/**
 * One odds format of the format picker: its name, an example text and a radio button marking the
 * chosen one. A tap anywhere on the row calls onClick.
 */
@Composable
fun OddFormatOption(
    labelRes: Int,
    text: AnnotatedString,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The row and the radio button both call the same onClick, so a tap on either has one effect.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the texts take all the width the 24 dp radio button leaves.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(labelRes),
                style = TextStyle(color = ThemeColors.primaryText, fontSize = 16.sp, fontWeight = FontWeight(500))
            )
            // An AnnotatedString keeps any styled spans of the example text.
            Text(
                text = text,
                style = TextStyle(color = ThemeColors.secondaryText, fontSize = 14.sp, lineHeight = 20.sp)
            )
        }
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.size(24.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = ColorTokenDefaults.accent(),
                unselectedColor = ThemeColors.textPrimary()
            )
        )
    }
}
