/*
 * Exposes the shared ProcessSpacesFlow stream with nulls removed, so collectors receive only
 * UselessClass values.
 */
package app.signals

import com.calnonia.model.signals.ProcessSpacesFlow
import com.calnonia.model.signals.UselessClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ProcessSpacesFlowSource {
    fun getFlow(): Flow<UselessClass> {
        return ProcessSpacesFlow.flow.filterNotNull()
    }
}
