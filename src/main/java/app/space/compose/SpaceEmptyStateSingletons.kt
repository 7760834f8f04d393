/*
 * Supplies one composable lambda, run in a RowScope such as a button's content row, that draws the
 * empty state's action label as centered 16sp medium-weight text in the theme's text-button color.
 */
package app.space.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import resources.Strings

/**
 * As a val on an object, the lambda is built once and the same instance is shared by every caller.
 */
object SpaceEmptyStateSingletons {

    // Label shown inside the empty state's text button
    val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(Strings.spaceEmptyStateAction),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.32.sp,
                lineHeight = 21.sp,
                textAlign = TextAlign.Center,
                color = ThemeColors.textButtonColor()
            )
        )
    }
}
