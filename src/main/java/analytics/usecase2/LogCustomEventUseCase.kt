/*
 * Stores a custom analytics event, stamped with the current time, through the local event source.
 */
package analytics.usecase2

import app.analytics3.CustomEventLocalSource
import app.common.resultkit.BaseUseCase
import com.calnonia.data.analytics.room.model.CustomEventEntity
import java.util.Date

class LogCustomEventUseCase(
    private val local: CustomEventLocalSource
) : BaseUseCase<Unit, LogCustomEventUseCase.CustomEventParams>() {

    class CustomEventParams(
        val event: String,
        val prop: Map<String, String>
    )

    override suspend fun run(params: CustomEventParams) {
        val time = Date()
        /**
         * One timestamp feeds both the id and the time field, so time 5000 and event "tap" give id
         * "5000_tap"; two same-named events in one millisecond share an id.
         */
        local.insertEvent(
            CustomEventEntity(
                "${time.time}_${params.event}",
                time.time,
                params.event,
                params.prop,
                "",
                false
            )
        )
    }
}
