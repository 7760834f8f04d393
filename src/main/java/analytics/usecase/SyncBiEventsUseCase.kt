/*
 * Uploads every event read from the local store to the remote source, then writes the same events
 * back locally with tracked set to true. An empty local store ends the run before any network
 * call. Both verbose log lines use one timestamp taken at the start, so they can be matched up.
 */
package analytics.usecase

import analytics.mapper.toCustomEventApi
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import app.audio2.logVerbose
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.data.analytics.room.model.CustomEventEntity
import com.calnonia.model.user.LoggedUser

class SyncBiEventsUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val local: CustomEventLocalSource,
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
        val time = System.currentTimeMillis()
        logVerbose(
            "BI_EVENTS",
            "SyncBIEventsUseCase" +
                    " ::SESSION_ID:: " + LoggedUser.sessionId +
                    " ::TIME:: " + time
        )
        val eventsDb: List<CustomEventEntity> = local.getAllEvents()
        if (eventsDb.isEmpty()) return
        logVerbose(
            "BI_EVENTS", "SyncBIEventsUseCase" +
                    " ::SESSION_ID:: " + LoggedUser.sessionId +
                    " ::TIME:: " + time +
                    "::AMOUNT::" + eventsDb.size
        )

        // Mapping keeps the list order, so each API event lines up with the entity at the same
        // position in eventsDb.
        val eventsApi = eventsDb.map { it.toCustomEventApi() }
        // If this post throws, the re-insert below never runs, so the events keep their earlier
        // tracked value.
        dataSource.postCustomEvents(eventsApi)

        // Store the events again, now marked as sent.
        val newDbEvents = eventsDb.map { it.copy(tracked = true) }
        local.insertEvents(newDbEvents)
    }
}
