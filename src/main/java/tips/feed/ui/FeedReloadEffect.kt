package tips.feed.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends on controller.hide(); the caller sees any failure it throws.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FeedReloadEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.hide()
    }
}
