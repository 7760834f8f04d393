/*
 * A Compose outlined button with 8dp rounded corners. Its content is a 16dp white icon, an 8dp gap
 * and a label read from a string resource. A click goes straight to onClick, and the composable
 * keeps no state of its own.
 */
package analysis

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The outlined action button of the analysis block: an icon followed by its label, in the same
 * white 12sp text as TipPreviewAnalysisTitle.
 */
@Composable
fun TipPreviewAnalysisButton(@StringRes textRes: Int, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, shape = RoundedCornerShape(8.dp)) {
        // The content description is null, so accessibility services skip the icon and read the
        // label beside it as the button's text.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The text style is set in full here and not taken from the theme, so changes to the
        // theme's typography don't reach this label.
        Text(
            text = stringResource(textRes),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
            ),
        )
    }
}
