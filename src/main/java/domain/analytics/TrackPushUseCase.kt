/*
 * Records a tap on a push message as the PUSH_TAPPED event. Five message fields go into one
 * property map, with nulls turned into empty strings, and that map is sent to two trackers. A
 * payload adds the chat message id and the message type as additional_info, and is posted to a
 * remote source with the session id and an ISO-formatted time. If the post throws, the event is
 * stored locally and reported through logError.
 */
package domain.analytics

import analytics3.AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import analytics.mapper.toCustomEventEntity as toEntity
import app.audio3.formatIsoDateTime
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.core.exception.custom.TrackPushTappedException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.push_notifications.model.PushMessage

class TrackPushUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val customEventsAnalyticsLocalDataSource: CustomEventLocalSource,
    private val loginLocalDataSource: AuthSession,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
    private val crashTracker: AnalyticsTracker,
) : BaseUseCase<Unit, PushMessage>() {
    /**
     * The request type is the push message itself, not a nested request class.
     */
    override suspend fun run(message: PushMessage) {

        val eventName = "PUSH_TAPPED"

        val eventProperties = buildMap {
            put("ralrivio_id", message.ralrivioId ?: "")
            put("ralrivio_name", message.ralrivioUserName ?: "")
            put("tip_id", message.tipId ?: "")
            put("section_id", message.sectionId ?: "")
            // A missing type becomes the empty string through orEmpty.
            put("push_message_type", message.type.orEmpty())
        }

        mixpanel.trackEvent(eventName, eventProperties)

        firebase.trackEvent(eventName, eventProperties)

        // The keys are all distinct, so the chained plus just merges five entries. chat_message_id
        // appears only in this payload, not in the tracker properties.
        val payload = mapOf(
            "chat_message_id" to (message.chatMessageId ?: "")
        ) + mapOf("ralrivio_id" to (message.ralrivioId ?: "")) + mapOf("additional_info" to (message.type ?: "")) + mapOf("tip_id" to (message.tipId ?: "")) + mapOf("event_properties" to eventProperties)

        val customEvent = CustomEventApiModel(
            eventName,
            payload,
            loginLocalDataSource.sessionId,
            formatIsoDateTime()
        )

        try {
            dataSource.postCustomEvent(customEvent)
        } catch (e: Exception) {
            // Keep the event locally when it could not be sent
            customEventsAnalyticsLocalDataSource.insertEvent(customEvent.toEntity())
            val msg = e.localizedMessage ?: ""
            // This failure goes through logError, where the other event use cases use
            // recordException.
            crashTracker.logError(e = TrackPushTappedException("$e - $msg"))
        }
    }
}
