/*
 * Holds the top bar's title content as a single composable lambda that reads the title string
 * resource and styles it bold at 20sp with theme colour.
 */
package nordevel.ui.components

import com.calnonia.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

object TopAppBarLambdas {
    /**
     * The lambda is a single instance held in an object, so every caller gets the same value.
     * stringResource is read on each composition, so the title follows the current configuration.
     * 0.08em at 20sp gives 1.6sp letter spacing.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.nordevel_topbar_title),
            style = TextStyle(
                color = ThemeColors.onSurface(),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                letterSpacing = 0.08.em
            ),
        )
    }
}
