package app.settings2

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Same shape as the other waits, but calls waiter.show() rather than waiter.hide().
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun CoroutineScope.ScreenWaitCoroutineFourth(waiter: SheetState) {
    waiter.show()
}
