/*
 * Routes one analytics event to up to two trackers and then to backend storage, depending on which
 * AnalyticsEvents lists contain its name. A session id is resolved first, and without one only the
 * tracker calls and the verbose log happen. Tip events are saved locally with a timestamp-based id
 * and never posted. Other events are posted, and a failed post is stored locally and reported
 * through tracker.logError.
 */
package analytics.usecase

import analytics3.AnalyticsEvents
import analytics3.AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import app.audio2.logVerbose
import app.audio3.formatIsoDateTime
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.data.analytics.room.model.CustomEventEntity
import com.calnonia.domain.exception.NoSessionException
import com.calnonia.model.user.LoggedUser
import analytics.mapper.toCustomEventEntity
import java.util.Date

class TrackBIEventUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val local: CustomEventLocalSource,
    private val loginLocalDataSource: AuthSession,
    private val tracker: AnalyticsTracker,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
) : BaseUseCase<Unit, TrackBIEventUseCase.Event>() {

    /**
     * prop goes only to the backend payload, while mixpanelProps goes to both trackers and is also
     * nested under "event_properties" in that payload.
     */
    class Event(
        val event: String,
        val prop: Map<String, Any> = mapOf(),
        val mixpanelProps: Map<String, Any> = mapOf(),
    ) {
        /** The form with the event and its properties named as the tip-of-the-day presenter passes them. */
        constructor(eventName: String, additionalProps: Map<String, Any>) : this(event = eventName, prop = additionalProps)
    }

    override suspend fun run(params: Event) {
        val event = params.event

        // The two list checks are independent, so an event in both lists reaches both trackers,
        // each receiving mixpanelProps rather than prop.
        if (event in AnalyticsEvents.getAllEvents()) {
            mixpanel.trackEvent(event, params.mixpanelProps)
        }

        if (event in AnalyticsEvents.getStandardEvents()) {
            firebase.trackEvent(event, params.mixpanelProps)
        }

        // Any exception here, including NoSessionException when generation yields null, is logged
        // and becomes "", which the later isNotEmpty checks treat as having no session.
        val sessionId = try {
            // Prefer the in-memory session, then the stored one, then a newly generated one
            val sessionId = if (LoggedUser.sessionId.isNullOrEmpty()) {
                loginLocalDataSource.sessionId.takeUnless { it.isNullOrEmpty() }
                    ?: LoggedUser.generateSessionId()?.also {
                        // Saving the generated id means the next call reuses it from the session
                        // store instead of generating another while LoggedUser.sessionId stays
                        // empty.
                        loginLocalDataSource.sessionId = it
                    }
            } else {
                LoggedUser.sessionId
            }
            sessionId ?: throw NoSessionException()

        } catch (e: Exception) {
            tracker.logError("TrackBIEventUseCase::$event:: session stuff", e)
            ""
        }

        logVerbose(
            "BI_EVENTS",
            "$event ::SESSION_ID:: $sessionId ::TIME:: ${System.currentTimeMillis()} ::: $event " +
                    ":: ${params.prop.entries.joinToString()}"
        )
        val now = Date()

        // For an event "X" at 1700000000000 ms the stored id is "1700000000000_X". The return
        // below keeps tip events off the network path.
        if (event in AnalyticsEvents.getTipEvents() && sessionId.isNotEmpty()) {
            local.insertEvent(
                CustomEventEntity(
                    "${now.time}_$event",
                    now.time,
                    event,
                    params.prop + ("event_properties" to params.mixpanelProps),
                    sessionId,
                    false,
                )
            )
            return
        }

        // With an empty session id, a non-tip event is neither posted nor stored.
        if (sessionId.isNotEmpty()) {
            val timestamp = formatIsoDateTime(now)

            val customEventApiModel = CustomEventApiModel(
                event,
                params.prop + ("event_properties" to params.mixpanelProps),
                sessionId,
                timestamp
            )

            try {
                dataSource.postCustomEvent(customEventApiModel)
            } catch (e: Exception) {
                // Post failures are kept locally and logged, not rethrown, so the caller sees
                // success.
                local.insertEvent(customEventApiModel.toCustomEventEntity())
                tracker.logError("TrackBIEventUseCase::$event::tracked=false", e)
            }
        }
    }

}
