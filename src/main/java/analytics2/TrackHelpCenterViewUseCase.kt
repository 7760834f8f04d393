/*
 * Records a help-center view. The placement goes under one property key to both injected trackers
 * with the same event name, and then a custom event is posted to the remote source with the
 * session id and a formatted timestamp.
 */
package analytics2

import app.analytics3.CustomEventRemoteSource
import analytics3.AnalyticsTracker
import app.audio3.formatIsoDateTime
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackHelpCenterViewUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
) : BaseUseCase<Unit, TrackHelpCenterViewUseCase.TrackHelpCenterViewParams>() {

    class TrackHelpCenterViewParams(private val placement: String) {
        fun getPlacement() = placement
    }

    override suspend fun run(params: TrackHelpCenterViewParams) {
        val properties = mapOf("source_screen_name" to params.getPlacement())
        mixpanel.trackEvent("HELP_CENTER_VIEWED", properties)
        firebase.trackEvent("HELP_CENTER_VIEWED", properties)
        // The posted properties nest the tracker map beside the raw placement. For example,
        // placement "home" gives {additional_info=home,
        // event_properties={source_screen_name=home}}.
        val customEventApiModel = CustomEventApiModel(
            eventType = "HELP_CENTER_VIEWED",
            properties = mapOf("additional_info" to params.getPlacement()) + ("event_properties" to properties),
            sessionId = loginLocalDataSource.sessionId,
            createdAt = formatIsoDateTime()
        )
        dataSource.postCustomEvent(customEventApiModel)
    }
}
