/*
 * Creates a coroutine scope on the given dispatcher with a SupervisorJob, so one failing child
 * does not cancel its siblings.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ScopeFactory {

    fun createScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
