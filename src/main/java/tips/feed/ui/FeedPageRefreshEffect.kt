package tips.feed.ui

import androidx.compose.material3.SheetState

/**
 * Suspends on controller.show(); the caller sees any failure it throws.
 */
class FeedPageRefreshEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.show()
    }
}
