/*
 * Reverses a follow. It unfollows the ralrivio on the server, optionally clears its local status
 * and deletes the stored space. Then it leaves the realtime channel and reports
 * RALRIVIO_UNFOLLOWED to Mixpanel, Firebase and the custom-event endpoint. Last, it publishes a
 * followed=false signal. No step is guarded, so an exception from any call stops every step after
 * it.
 */
package app.domain.spaces

import analytics3.AnalyticsTracker
import app.analytics3.CustomEventRemoteSource
import app.audio3.currentTimestamp
import app.auth.AuthSession
import app.auth.getSessionId
import app.common.resultkit.BaseUseCase
import app.realtime2.RealtimeService
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.model.signals.FollowedRalrivio
import com.calnonia.model.signals.FollowedRalrivioFromFlow
import spaces.SpacesRepository as SpacesLocalSource

class UnSubscribeRalrivioSpaceUseCase(
    private val remoteDataSource: RalrivioApi,
    private val localDataSource: RalrivioLocalSource,
    private val spacesLocalDataSource: SpacesLocalSource,
    private val realTimeDataSource: RealtimeService,
    private val loginLocalDataSource: AuthSession,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
    private val customEventsAnalyticsDataSource: CustomEventRemoteSource
) : BaseUseCase<Unit, UnSubscribeRalrivioSpaceUseCase.UnSubscribeRalrivioSpaceParams>() {

    override suspend fun run(params: UnSubscribeRalrivioSpaceParams) {
        // The server unfollow runs first, so if it throws, no local data is touched.
        remoteDataSource.unfollowRalrivio(ralrivioId = params.ralrivioId)
        if (params.removeLocally) localDataSource.clearStatus(ralrivioId = params.ralrivioId)
        // The stored space is deleted whatever removeLocally is; only the ralrivio status clear
        // depends on that flag.
        spacesLocalDataSource.deleteById(spaceId = params.ralrivioId)
        // Unlike the follow flow's join, a failure here is not caught, and it skips the analytics
        // and the signal.
        realTimeDataSource.leaveChannel(channelId = params.ralrivioId)

        // from is sent under screen_name here, and the map is immutable because no deeplink values
        // are added.
        val analyticsEventProperties = mapOf(
            "ralrivio_id" to params.ralrivioId,
            "ralrivio_name" to (params.ralrivioName ?: ""),
            "screen_name" to params.from,
        )

        mixpanel.trackEvent(
            event = "RALRIVIO_UNFOLLOWED",
            prop = analyticsEventProperties
        )
        firebase.trackEvent(
            event = "RALRIVIO_UNFOLLOWED",
            prop = analyticsEventProperties
        )

        val customEvent = CustomEventApiModel(
            type = "RALRIVIO_UNFOLLOWED",
            data = mapOf(
                "additional_info" to params.from,
                "ralrivio_id" to params.ralrivioId,
                "event_properties" to analyticsEventProperties
            ),
            session = loginLocalDataSource.getSessionId(),
            timestamp = currentTimestamp()
        )
        // There is no local fallback: if posting fails, the exception propagates and the
        // followed=false signal is never published.
        customEventsAnalyticsDataSource.postCustomEvent(model = customEvent)

        FollowedRalrivioFromFlow.publish(
            FollowedRalrivio(
                ralrivioId = params.ralrivioId,
                followed = false
            )
        )
    }

    /**
     * ralrivioName defaults to "", and a null name is also sent to analytics as "".
     */
    class UnSubscribeRalrivioSpaceParams(
        val ralrivioId: String,
        val ralrivioName: String? = "",
        val removeLocally: Boolean = true,
        val from: String,
    )

}
