package tips.feed.ui

import U.L0_2

/**
 * Makes the same call as FeedReloadEffect; only the wrapping class differs.
 */
class FeedPageEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.j()
    }
}
