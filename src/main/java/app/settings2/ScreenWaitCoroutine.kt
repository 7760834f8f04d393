package app.settings2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Returns only after waiter.hide() returns; any exception from it reaches the caller.
 */
internal suspend fun CoroutineScope.ScreenWaitCoroutine(waiter: SheetState) {
    waiter.hide()
}
