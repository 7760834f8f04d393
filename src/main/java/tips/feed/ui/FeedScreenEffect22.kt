/*
 * Expands a bottom sheet from a coroutine through SheetState.show(), which suspends while the
 * sheet animates open.
 */
package tips.feed.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class FeedScreenEffect22(
    private val scrollController: SheetState
) {
    /**
     * Suspends until scrollController.show() returns; nothing else runs here.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scrollController.show()
    }
}
