package tips.feed.ui

import androidx.compose.material3.SheetState

/**
 * Makes the same call as TipsListRetryEffect; only the wrapping class differs.
 */
class TipsListPageEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.hide()
    }
}
