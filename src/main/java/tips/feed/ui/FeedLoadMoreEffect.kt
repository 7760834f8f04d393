package tips.feed.ui

import U.L0_2

/**
 * Makes the same call as FeedPageEffect; only the wrapping class differs.
 */
class FeedLoadMoreEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.j()
    }
}
