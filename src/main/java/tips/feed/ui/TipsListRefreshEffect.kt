package tips.feed.ui

import U.L0_2

/**
 * Suspends until controller.o() returns; exceptions propagate to the caller unchanged.
 */
class TipsListRefreshEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.o()
    }
}
