/*
 * Draws a Material 3 top bar whose title comes from a string resource and whose single navigation
 * button calls back to the caller; the container is transparent, so the screen behind shows
 * through.
 */
package toolbar

import androidx.annotation.StringRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/** A title bar with one navigation icon on the left. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    @StringRes titleRes: Int,
    navigationIcon: ImageVector,
    navigationIconTint: Color,
    onNavigationClick: () -> Unit,
    titleColor: Color,
) {
    // Only the container colour is overridden, so titleColor and navigationIconTint are applied
    // directly on the Text and the Icon.
    TopAppBar(
        title = { Text(text = stringResource(titleRes), color = titleColor) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(imageVector = navigationIcon, contentDescription = null, tint = navigationIconTint)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}
