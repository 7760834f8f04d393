package channelsignals

import com.calnonia.model.signals.ProcessChannelsFlow
import com.calnonia.model.signals.UselessClass
import kotlinx.coroutines.flow.Flow

/** The signals published through ProcessChannelsFlow, the last one replayed to a new collector. */
class ProcessChannelsSignalUseCase {
    operator fun invoke(): Flow<UselessClass> = ProcessChannelsFlow.flow
}
