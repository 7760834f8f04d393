package tips.feed.ui

import U.L0_2

/**
 * Suspends until controller.j() returns; exceptions propagate to the caller unchanged.
 */
class TipsListRetryEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.j()
    }
}
