package tips.feed.ui

import U.L0_2

/**
 * Makes the same call as TipsListRefreshEffect; only the wrapping class differs.
 */
class FeedScrollTopEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.o()
    }
}
