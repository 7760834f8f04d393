/*
 * Records a shortcut click in three places. Both injected AnalyticsTracker instances receive the
 * same event name and property map. A CustomEventApiModel with the session id and the current ISO
 * timestamp is then posted through the remote source.
 */
package app.analytics.chat

import analytics3.AnalyticsTracker
import app.analytics3.CustomEventRemoteSource
import app.audio3.formatIsoDateTime
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackChatShortCutClickViewUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker
) : BaseUseCase<Unit, TrackChatShortCutClickViewUseCase.ShortcutClickParams>() {


    override suspend fun run(params: ShortcutClickParams) {
        val event = "SHORTCUT_CLICKED"
        val properties = mapOf("shortcut_code" to params.type, "screen_name" to params.placement)
        mixpanel.trackEvent(event, properties)
        firebase.trackEvent(event, properties)
        // The remote payload joins placement and type with a slash, so placement "chat" and type
        // "reply" give "chat/reply". It also nests the tracker map unchanged under
        // event_properties, and the + builds a new map.
        val apiProperties = mapOf("additional_info" to "${params.placement}/${params.type}") +
                (
                        "event_properties" to properties
                        )
        val model = CustomEventApiModel(event, apiProperties, loginLocalDataSource.sessionId, formatIsoDateTime())
        dataSource.postCustomEvent(model)
    }


    class ShortcutClickParams(val placement: String, val type: String)


}
