package app.settings2

import U.L0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Same shape as the other waits, but calls waiter.j() rather than waiter.o().
 */
internal suspend fun CoroutineScope.ScreenWaitCoroutineFourth(waiter: L0_2) {
    waiter.j()
}
