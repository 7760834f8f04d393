package tips.feed.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until controller.hide() returns; exceptions propagate to the caller unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TipsListRetryEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.hide()
    }
}
