/*
 * Keeps one composable row lambda, built once in an object, that draws a fixed drawable as an
 * icon.
 */
package feed.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * With no padding the image fills the whole 34 dp box, and Color.Unspecified keeps the drawable's
 * own colours.
 */
object SportFilterScreenSingletons {
    // Leading icon of a filter row, centred vertically in the row
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = 2131231555),
            contentDescription = null,
            modifier = Modifier.size(34.dp).align(Alignment.CenterVertically),
            tint = Color.Unspecified
        )
    }
}
