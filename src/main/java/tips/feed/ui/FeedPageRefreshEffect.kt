package tips.feed.ui

import U.L0_2

/**
 * Suspends on controller.o(); the caller sees any failure it throws.
 */
class FeedPageRefreshEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.o()
    }
}
