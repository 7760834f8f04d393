package app.settings2

import U.L0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Returns only after waiter.o() returns; any exception from it reaches the caller.
 */
internal suspend fun CoroutineScope.ScreenWaitCoroutineSecond(waiter: L0_2) {
    waiter.o()
}
