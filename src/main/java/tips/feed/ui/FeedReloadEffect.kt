package tips.feed.ui

import androidx.compose.material3.SheetState

/**
 * Suspends on controller.hide(); the caller sees any failure it throws.
 */
class FeedReloadEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.hide()
    }
}
