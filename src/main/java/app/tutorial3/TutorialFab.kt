/*
 * Draws a circular floating action button that runs the given click callback, coloured from the
 * theme's container and content colours. Its content, a question mark, comes from the shared
 * lambda in TutorialFabComposables.
 */
package app.tutorial3

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors

@Composable
fun TutorialFab(onClick: () -> Unit) {
    val backgroundColor = ThemeColors.containerColor()
    val shape = CircleShape
    val contentColor = ThemeColors.contentColor()
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.border(
            6.dp,
            ColorTokenDefaults.borderColor(),
            CircleShape
        ),
        shape = shape,
        containerColor = backgroundColor,
        contentColor = contentColor,
        content = TutorialFabComposables.tutorialFabLambda
    )
}
