/*
 * Reports a tip like being given or removed by building one event name and one property map. It
 * sends them to two AnalyticsTracker instances, then posts a wrapped copy to
 * CustomEventRemoteSource with the session id and current time. The three sends run in that order
 * within one run call, so an exception from an earlier send skips the later ones.
 */
package app.analytics4

import analytics3.AnalyticsTracker
import app.analytics3.CustomEventRemoteSource
import app.audio3.now
import app.auth.AuthSession
import app.auth.getSessionId
import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackLikedTipViewUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
) : BaseUseCase<Unit, TrackLikedTipViewUseCase.TrackLikedTipViewParams>() {

    class TrackLikedTipViewParams(
        val tipId: String,
        val ralrivioId: String,
        val ralrivioName: String,
        val sectionId: String,
        val type: LikeAction,
        val placement: String
    )

    @Throws(BaseException::class)
    override suspend fun run(params: TrackLikedTipViewParams) {
        /**
         * Any value other than GIVE, which here can only be REMOVE, gives the removal event.
         */
        val eventName = if (params.type == LikeAction.GIVE) {
            "TIP_LIKE_GIVEN"
        } else {
            "TIP_LIKE_REMOVED"
        }
        /**
         * The same map goes to both trackers, and placement is sent under the key screen_name.
         */
        val propertiesMap = mapOf(
            "tip_id" to params.tipId,
            "ralrivio_id" to params.ralrivioId,
            "ralrivio_name" to params.ralrivioName,
            "section_id" to params.sectionId,
            "screen_name" to params.placement
        )
        mixpanel.trackEvent(event = eventName, propertiesMap)
        firebase.trackEvent(event = eventName, propertiesMap)
        /**
         * For tipId "t1" and placement "feed", the posted properties become {tip_id=t1,
         * additional_info=feed, event_properties={tip_id=t1, ralrivio_id, ralrivio_name,
         * section_id, screen_name=feed}}.
         */
        val additionalInfo = mapOf(
            "tip_id" to params.tipId,
            "additional_info" to params.placement
        )
        /**
         * The plus adds event_properties as a third key, since additionalInfo holds only tip_id
         * and additional_info.
         */
        val propertiesMapToPost = additionalInfo + ("event_properties" to propertiesMap)
        val customEventApiModel = CustomEventApiModel(
            event_name = eventName,
            properties = propertiesMapToPost,
            user_id = loginLocalDataSource.getSessionId(),
            timestamp = now()
        )
        /**
         * Runs only after both tracker calls have returned.
         */
        dataSource.postCustomEvent(customEventApiModel)
    }
}
