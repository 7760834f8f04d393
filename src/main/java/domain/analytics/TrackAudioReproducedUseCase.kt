/*
 * Records one audio playback as the AUDIO_REPRODUCED event. run sends a flat property map to the
 * mixpanel and firebase trackers. It then wraps a fuller map, the session id and the current time
 * in a CustomEventApiModel and posts it to the remote source. If that post throws, the event is
 * saved in the local source and the error goes to the crash tracker. Only the two second counts in
 * AudioParams are required.
 */
package domain.analytics

import analytics3.TypedAnalyticsTracker as AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import app.audio3.now
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import analytics.mapper.toCustomEventEntity as toEntity
import com.calnonia.core.exception.custom.TrackAudioReproducedException
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackAudioReproducedUseCase(
    private val customEventsAnalyticsLocalDataSource: CustomEventLocalSource,
    private val mixpanel: AnalyticsTracker<Map<String, Any>>,
    private val firebase: AnalyticsTracker<Map<String, Any>>,
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
    private val crashTracker: AnalyticsTracker<Throwable>,
) : BaseUseCase<Unit, TrackAudioReproducedUseCase.AudioParams>() {

    override suspend fun run(params: AudioParams) {

        // Values here are only strings, so the playback seconds never reach the two trackers.
        // ralrivio_name appears only in this map, and on the posted event only inside
        // event_properties.
        val prepareUserProperties: (params: AudioParams) -> Map<String, String> = { params ->

            val messageId = params.chatMessageId ?: params.messageId ?: ""

            mapOf(
                Pair("chat_message_id", messageId),
                Pair("section_id", params.sectionId ?: ""),
                Pair("ralrivio_id", params.ralrivioId ?: ""),
                Pair("ralrivio_name", params.ralrivioName ?: "")
            )
        }

        // Both trackers get the same map. An exception from either is not caught here and ends the
        // run before anything is posted.
        prepareUserProperties(params).let { eventProps ->
            mixpanel.trackEvent("AUDIO_REPRODUCED", eventProps)
            firebase.trackEvent("AUDIO_REPRODUCED", eventProps)
        }

        val messageId = params.chatMessageId ?: params.messageId ?: ""
        val eventProperties = mapOf(
            Pair("chat_message_id", messageId),
            Pair("seconds_reproduced", params.secondsReproduced),
            Pair("total_seconds", params.totalSeconds),
            Pair("section_id", params.sectionId ?: ""),
            Pair("ralrivio_id", params.ralrivioId ?: ""),
        ) + Pair("event_properties", prepareUserProperties(params))
        val apiModel = CustomEventApiModel(
            "AUDIO_REPRODUCED",
            eventProperties,
            loginLocalDataSource.sessionId,
            now(),
        )

        try {
            dataSource.postCustomEvent(apiModel)
        } catch (e: Exception) {
            // The event is stored before the crash log, so it is kept even if logging fails.
            customEventsAnalyticsLocalDataSource.insertEvent(apiModel.toEntity())
            crashTracker.logError(
                throwable = TrackAudioReproducedException("$e - ${e.localizedMessage ?: ""}")
            )
        }
    }

    class AudioParams(
        val chatMessageId: String? = null,
        val ralrivioId: String? = null,
        val sectionId: String? = null,
        val messageId: String? = null,
        val secondsReproduced: Int,
        val totalSeconds: Int,
        val ralrivioName: String? = null,
    )
}
