package app.settings2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns only after waiter.hide() returns; any exception from it reaches the caller.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun CoroutineScope.ScreenWaitCoroutineSecond(waiter: SheetState) {
    waiter.hide()
}
