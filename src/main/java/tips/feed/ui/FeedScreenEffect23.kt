package tips.feed.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class FeedScreenEffect23(
    private val scrollController: SheetState
) {
    /**
     * Delegates to scrollController.hide() and suspends for as long as it does.
     */
    suspend fun invoke(scope: CoroutineScope) {
        scrollController.hide()
    }
}
