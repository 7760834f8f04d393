/*
 * Records a played video: builds two property maps from the optional params, sends the smaller one
 * to two analytics trackers, then posts a nested payload to the backend as a custom event. If the
 * post throws, a copy of the event goes to the local event source and the error goes to the crash
 * tracker, so the use case does not fail. The tracker calls sit before and outside the try block,
 * so they run even when the post fails.
 */
package domain.analytics

import analytics3.AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import analytics.mapper.toCustomEventEntity as mapToEntity
import app.audio3.formatIsoDateTime
import app.auth.AuthSession
import app.auth.getSessionId
import app.common.resultkit.BaseUseCase
import com.calnonia.core.exception.custom.TrackVideoReproducedException
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackVideoReproducedUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
    private val customEventsAnalyticsLocalDataSource: CustomEventLocalSource,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
    private val crashTracker: AnalyticsTracker,
) : BaseUseCase<Unit, TrackVideoReproducedUseCase.TrackVideoReproducedParams>() {
    override suspend fun run(params: TrackVideoReproducedParams) {
        // Properties for the backend payload only. Each null param becomes an empty string, so all
        // five keys are always present.
        val propsMap =
            mapOf(
                "chat_message_id" to (params.chatMessageId ?: ""),
                "tip_id" to (params.tipId ?: ""),
                "ralrivio_id" to (params.ralrivioId ?: ""),
                "section_id" to (params.sectionId ?: ""),
                "additional_info" to (params.additionalInfo ?: ""),
            )

        // Properties for the trackers. additionalInfo is reported here as video_type, so the same
        // value also appears as additional_info in the top-level map.
        val propsVtxnCustom =
            mapOf<String, String>(
                "video_type" to (params.additionalInfo ?: ""),
                "section_id" to (params.sectionId ?: ""),
                "ralrivio_id" to (params.ralrivioId ?: ""),
                "ralrivio_name" to (params.ralrivioName ?: ""),
            )

        mixpanel.trackEvent(VIDEO_REPRODUCED_EVENT_NAME, propsVtxnCustom)
        firebase.trackEvent(VIDEO_REPRODUCED_EVENT_NAME, propsVtxnCustom)

        // Nests the tracker map under "event_properties". For example, the top-level
        // chat_message_id and tip_id sit beside event_properties = {video_type, section_id,
        // ralrivio_id, ralrivio_name}.
        val payload =
            propsMap + Pair("event_properties", propsVtxnCustom)

        // The session id and the createdAt time are set in the model before the post, so a copy
        // stored after a failure keeps the time stamped here.
        val sessionId = loginLocalDataSource.getSessionId()
        val customEventApiModel =
            CustomEventApiModel(
                eventType = VIDEO_REPRODUCED_EVENT_NAME,
                properties = payload,
                sessionId = sessionId,
                createdAt = formatIsoDateTime(),
            )

        try {
            dataSource.postCustomEvent(customEventApiModel)
        } catch (e: Exception) {
            // Keep the event locally so it can be sent later
            customEventsAnalyticsLocalDataSource.insertEvent(
                customEventApiModel.mapToEntity(),
            )
            // Wraps the exception's text and its localized message, or an empty string when that
            // message is null, in a TrackVideoReproducedException.
            crashTracker.logError(
                throwable = TrackVideoReproducedException("$e - ${e.localizedMessage ?: ""}"),
            )
        }
    }

    companion object {
        const val VIDEO_REPRODUCED_EVENT_NAME = "VIDEO_REPRODUCED"
    }

    class TrackVideoReproducedParams(
        val chatMessageId: String? = null,
        val ralrivioId: String? = null,
        val sectionId: String? = null,
        val tipId: String? = null,
        val additionalInfo: String? = null,
        val ralrivioName: String? = null,
    )
}
