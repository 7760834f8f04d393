package app.domain.spaces

import analytics3.AnalyticsTracker
import app.analytics3.CustomEventRemoteSource
import app.audio3.currentTimestamp
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.realtime2.RealtimeService
import app.ralrivio.repo.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.model.signals.FollowedRalrivio
import com.calnonia.model.signals.FollowedRalrivioFromFlow
import spaces.SpacesLocalSource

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

    /**
     * No step here catches errors: a failure in the unfollow call, realtime leave or event post
     * stops the rest, including the isFollowed false publish.
     */
    override suspend fun run(params: UnSubscribeRalrivioSpaceParams) {
        remoteDataSource.unfollowRalrivio(ralrivioId = params.ralrivioId)
        if (params.removeLocally) localDataSource.clearStatus(ralrivioId = params.ralrivioId)
        // The stored space is deleted whatever removeLocally is; only the ralrivio status clear
        // depends on that flag.
        spacesLocalDataSource.deleteById(ralrivioId = params.ralrivioId)
        realTimeDataSource.leaveChannel(channelName = params.ralrivioId)

        val analyticsEventProperties = mapOf(
            "ralrivio_id" to params.ralrivioId,
            "ralrivio_name" to (params.ralrivioName ?: ""),
            "screen_name" to params.from,
        )

        mixpanel.trackEvent(
            event = "RALRIVIO_UNFOLLOWED",
            properties = analyticsEventProperties
        )
        firebase.trackEvent(
            event = "RALRIVIO_UNFOLLOWED",
            properties = analyticsEventProperties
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
        customEventsAnalyticsDataSource.postCustomEvent(data = customEvent)

        FollowedRalrivioFromFlow.publish(
            FollowedRalrivio(
                signalSourceId = params.ralrivioId,
                isFollowed = false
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
