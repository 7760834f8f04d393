/*
 * Exposes StartSessionFlow's non-null string stream as is, with no filtering step.
 */
package app.signals

import com.calnonia.model.signals.StartSessionFlow
import kotlinx.coroutines.flow.Flow

class StartSessionFlowSource {
    fun getFlow(): Flow<String> {
        return StartSessionFlow.flow
    }
}
