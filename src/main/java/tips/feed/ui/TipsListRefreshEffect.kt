package tips.feed.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until controller.show() returns; exceptions propagate to the caller unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TipsListRefreshEffect(private val controller: SheetState) {
    suspend fun run() {
        controller.show()
    }
}
