/*
 * Supplies the tutorial button's content: a question mark at 24 sp in the app's default font
 * family.
 */
package app.tutorial3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import androidx.compose.material3.Text

object TutorialFabComposables {
    /**
     * As a val on an object, one lambda instance is reused by every caller.
     */
    val tutorialFabLambda: @Composable () -> Unit = @Composable {
        Text(
            text = "?",
            fontSize = 24.sp,
            fontFamily = AppTypography.defaultFontFamily()
        )
    }
}
