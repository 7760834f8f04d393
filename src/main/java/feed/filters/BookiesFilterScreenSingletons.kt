/*
 * Keeps one composable row lambda, created once in an object, that draws a fixed drawable as an
 * icon.
 */
package feed.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Size comes before padding, so the icon box is 34 dp and the image inside it 26 dp;
 * Color.Unspecified keeps the drawable's own colours.
 */
object BookiesFilterScreenSingletons {
    // Leading icon of a filter row, centred vertically in the row
    val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = 2131231709),
            contentDescription = null,
            modifier = Modifier.size(34.dp).padding(4.dp).align(Alignment.CenterVertically),
            tint = Color.Unspecified
        )
    }
}
