/*
 * Renders the localized TipCard_Analysis string as one white, 12sp, medium-weight sans-serif text
 * label.
 */
package analysis

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.Color
import com.calnonia.R

@Composable
fun TipPreviewAnalysisTitle() {
    // stringResource has to be called inside composition, and it reads the text from the app's
    // resources for the active locale.
    val title = stringResource(R.string.TipCard_Analysis)

    Text(
        text = title,
        modifier = Modifier,
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        )
    )
}
