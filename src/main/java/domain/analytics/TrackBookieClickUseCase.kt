/*
 * Records a bookie-button click by building one property map and sending it to two trackers and a
 * remote event source. The map goes whole to the first tracker and, minus its url key, to the
 * second. The same map is then nested in a payload under a fixed event name with the session id
 * and a timestamp. If posting that payload throws, the event is stored locally and the exception
 * is reported to the crash tracker.
 */
package domain.analytics

import analytics3.AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import analytics.mapper.toCustomEventEntity as toEntity
import app.audio2.logVerbose
import app.audio3.now
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.core.exception.custom.TrackBookieClickException
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackBookieClickUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
    private val customEventsAnalyticsLocalDataSource: CustomEventLocalSource,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
    private val crashTracker: AnalyticsTracker,
    ) : BaseUseCase<Unit, TrackBookieClickUseCase.Request2>() {
    override suspend fun run(request: Request2) {
        logVerbose("BI_EVENTS", "TrackBookieClickUseCase::BOOKIE_BUTTON_CLICKED")

        val eventName = "BOOKIE_BUTTON_CLICKED"

        val eventProperties = mutableMapOf<String, String>()
        eventProperties["tip_id"] = request.tipId
        // Keys keep the ralrivio spelling used by the request fields.
        eventProperties["ralrivio_id"] = request.ralrivioId
        eventProperties["ralrivio_name"] = request.ralrivioName
        eventProperties["bookie_id"] = request.bookieId
        eventProperties["bookie_name"] = request.bookieName
        // The screen_name key takes the request's addInfo value.
        eventProperties["screen_name"] = request.addInfo
        eventProperties["url"] = request.url

        // This map object is nested unchanged in the payload below, so it must keep its url key;
        // the minus operator on the next call builds a copy without it.
        mixpanel.trackEvent(eventName, eventProperties)

        // Firebase gets the properties without the URL
        firebase.trackEvent(eventName, eventProperties - "url")

        // For example, addInfo "tips" and bookieName "B" give "tips/B".
        val addInfo = "${request.addInfo}/${request.bookieName}"
        val payload = mapOf(
            "tip_id" to request.tipId,
            "additional_info" to addInfo,
            "event_properties" to eventProperties,
        )

        val customEvent = CustomEventApiModel(
            eventName,
            payload,
            loginLocalDataSource.sessionId,
            now()
        )

        // Only Exception is caught, so an exception thrown by insertEvent itself leaves this
        // method.
        try {
            dataSource.postCustomEvent(customEvent)
        } catch (e: Exception) {
            // Keep the event locally when it could not be sent
            customEventsAnalyticsLocalDataSource.insertEvent(customEvent.toEntity())
            // localizedMessage can be null, and the empty string stands in for it.
            val msg = e.localizedMessage ?: ""
            crashTracker.recordException(exception = TrackBookieClickException("$e - $msg"))
        }
    }

    class Request2(val bookieName: String, val bookieId: String, val tipId: String, val addInfo: String, val ralrivioId: String, val ralrivioName: String, val url: String)

}
