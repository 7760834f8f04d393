package tips.feed.ui

import U.L0_2

/**
 * Suspends on controller.j(); the caller sees any failure it throws.
 */
class FeedReloadEffect(private val controller: L0_2) {
    suspend fun run() {
        controller.j()
    }
}
