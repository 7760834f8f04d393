package tips.feed.ui

import U.L0_2
import kotlinx.coroutines.CoroutineScope

internal class FeedScreenEffect24(
    private val scrollController: L0_2
) {
    /**
     * Makes the same scrollController.j() call as FeedScreenEffect23.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scrollController.j()
    }
}
