package tips.feed.ui

import U.L0_2
import kotlinx.coroutines.CoroutineScope

internal class FeedScreenEffect22(
    private val scrollController: L0_2
) {
    /**
     * Suspends until scrollController.o() returns; nothing else runs here.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scrollController.o()
    }
}
