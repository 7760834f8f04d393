/*
 * Wraps block so each call cancels the pending one and waits delayMillis, so only a burst's last
 * input runs.
 */
package app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(delayMillis: Long = 500, scope: CoroutineScope, block: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { input ->
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            block.invoke(input)
        }
    }
}
