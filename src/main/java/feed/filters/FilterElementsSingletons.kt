/*
 * Holds a single composable list-item lambda, created once in an object, that adds a fixed 16 dp
 * gap in lazy lists.
 */
package feed.filters

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Size sets width and height alike.
 */
object FilterElementsSingletons {
    // Spacer item in the filter list
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(16.dp))
    }
}
