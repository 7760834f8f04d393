/*
 * Shows the given bottom sheet and suspends until show() returns; any exception reaches the
 * caller.
 */
package tips.feed.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class FeedScrollTopEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.show()
    }
}
