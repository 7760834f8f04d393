package tips.feed.ui

import androidx.compose.material3.SheetState

/**
 * Makes the same call as FeedReloadEffect; only the wrapping class differs.
 */
class FeedPageEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.hide()
    }
}
