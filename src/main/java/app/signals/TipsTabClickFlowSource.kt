/*
 * Exposes the shared TipsTabClickFlow stream with nulls removed, through both getFlow() and the
 * flow extension property.
 */
package app.signals

import com.calnonia.model.signals.TipsTabClickFlow
import com.calnonia.model.signals.UselessClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class TipsTabClickFlowSource {
    /**
     * Each call wraps the same shared stream in a new filtered Flow.
     */
    fun getFlow(): Flow<UselessClass> {
        return TipsTabClickFlow.flow.filterNotNull()
    }
}

/** getFlow() in property form. */
val TipsTabClickFlowSource.flow: Flow<UselessClass> get() = getFlow()
