/*
 * Records an in-app content-card event under the caller's event name. It builds one flat property
 * map from the card and the optional URL, and sends that map to two trackers. It then posts it to
 * a remote source inside a payload with the session id and a timestamp. If the post throws, the
 * event is saved locally and reported with the event name.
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
import com.calnonia.core.exception.custom.TrackInAppException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.model.banner.ContentCardModel

class TrackInAppEventUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val customEventsAnalyticsLocalDataSource: CustomEventLocalSource,
    private val loginLocalDataSource: AuthSession,
    private val crashTracker: AnalyticsTracker,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
): BaseUseCase<Unit, TrackInAppEventUseCase.Request2>() {
    override suspend fun run(request: Request2) {
        val eventName = request.eventName
        val card = request.card
        logVerbose("BI_EVENTS", "TrackInAppEventUseCase::$eventName")

        // A null or empty request URL uses the card's URL, and the empty string if that is null
        // too.
        val properties = buildMap {
            // For example, tracker "promo" with placement "home" gives "promo/home". A null
            // tracker prints as "null" here.
            put("additional_info", "${card.tracker}/${card.placementName}")
            // Nullable card fields become empty strings, so every key is always present.
            put("section_id", card.sectionId ?: "")
            put("ralrivio_id", card.ralrivioId ?: "")
            put("bookie_id", card.bookieId ?: "")
            put("banner_id", card.id)
            put("tracker", card.tracker ?: "")
            put("placement", card.placementName)
            // An empty request URL falls back to the card's URL
            put("url", request.url.orEmpty().ifEmpty { card.url ?: "" })
        }

        mixpanel.trackEvent(eventName, properties)

        firebase.trackEvent(eventName, properties)

        // The payload keeps each property at top level and also nests the same map under
        // event_properties.
        val payload = properties + mapOf("event_properties" to properties)

        val customEvent = CustomEventApiModel(
            eventName,
            payload,
            loginLocalDataSource.sessionId,
            now()
        )

        try {
            dataSource.postCustomEvent(customEvent)
        } catch (e: Exception) {
            // Keep the event locally when it could not be sent
            customEventsAnalyticsLocalDataSource.insertEvent(customEvent.toEntity())
            val msg = e.localizedMessage ?: ""
            // Unlike the other failure messages, this one includes the event name.
            crashTracker.recordException(exception = TrackInAppException("$eventName - $e - $msg"))
        }
    }

    class Request2(val eventName: String, val card: ContentCardModel, val url: String? = null)
}
