/*
 * Logs each exception to the crash tracker on appScope with ioDispatcher, and when forwardError is
 * set also hands it to collectors of errorFlow.
 */
package errors

import analytics3.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow

class ErrorManagerCompose(
    private val crashTracker: AnalyticsTracker,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Created without a capacity, so send suspends until an errorFlow collector receives, which
     * leaves the launched coroutine waiting meanwhile.
     */
    private val errorChannel = kotlinx.coroutines.channels.Channel<Exception>()
    val errorFlow = errorChannel.receiveAsFlow()

    fun launchError(
        ex: Exception,
        forwardError: Boolean
    ) {
        appScope.launch(ioDispatcher) {
            crashTracker.logError(e = ex)
            if(forwardError)
            errorChannel.send(ex)
        }
    }
}
