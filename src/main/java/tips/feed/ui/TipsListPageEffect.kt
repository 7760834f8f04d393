package tips.feed.ui

import U.L0_2

/**
 * Makes the same call as TipsListRetryEffect; only the wrapping class differs.
 */
class TipsListPageEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.j()
    }
}
