/*
 * Collapses the bottom sheet from a coroutine through SheetState.hide(), which suspends until the
 * hide animation finishes or is cancelled.
 */
package tips.feed.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class FeedScreenEffect24(
    private val scrollController: SheetState
) {
    /**
     * Makes the same scrollController.hide() call as FeedScreenEffect23.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scrollController.hide()
    }
}
