package shared.app.base.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs background tasks for a component that has no lifecycle scope of its own (services). One
 * failing task does not cancel the others; cancel stops them all.
 */
class CoroutineLauncher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts block on the IO dispatcher; a failure goes to onError instead of the caller. */
    fun launch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
        scope.launch(CoroutineExceptionHandler { _, throwable -> onError(throwable) }, block = block)

    fun cancel() = scope.cancel()
}
