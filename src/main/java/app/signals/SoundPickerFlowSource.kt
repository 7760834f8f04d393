/*
 * Exposes the shared SoundPickerFlow stream with nulls removed, so collectors receive only
 * UselessClass values.
 */
package app.signals

import com.calnonia.model.signals.SoundPickerFlow
import com.calnonia.model.signals.UselessClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SoundPickerFlowSource {
    fun getFlow(): Flow<UselessClass> {
        return SoundPickerFlow.flow.filterNotNull()
    }
}
