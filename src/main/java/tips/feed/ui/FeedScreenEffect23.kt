package tips.feed.ui

import U.L0_2
import kotlinx.coroutines.CoroutineScope

internal class FeedScreenEffect23(
    private val scrollController: L0_2
) {
    /**
     * Delegates to scrollController.j() and suspends for as long as it does.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scrollController.j()
    }
}
