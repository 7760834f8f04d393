/*
 * Follows a ralrivio on the server and caches the followed space locally. It then joins the
 * ralrivio's realtime channel and sends a RALRIVIO_FOLLOWED event to several analytics sinks.
 * Last, it publishes a followed=true signal. A space that is already stored and followed ends the
 * call early with no side effects. The realtime join, deeplink parsing and custom-event post are
 * each guarded so their failures do not stop the later steps.
 */
package app.domain.spaces

import android.net.Uri
import analytics3.AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import app.audio2.Logger.logError
import app.audio2.logTrace
import app.audio2.logVerbose
import app.audio3.currentTimestamp
import app.auth.AuthSession
import app.auth.getSessionId
import app.common.resultkit.BaseUseCase
import app.extensions.ErrorMessages
import app.realtime2.RealtimeService
import app.spaces.mapping.toEntity
import app.spaces.mapping.toModel
import app.ralrivio.api.RalrivioApi
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.model.signals.FollowedRalrivio
import com.calnonia.model.signals.FollowedRalrivioFromFlow
import com.calnonia.model.spaces.SpaceModel
import eventmapping.CustomEventMapper
import spaces.SpacesApi
import spaces.SpacesRepository as SpacesLocalSource

class SubscribeRalrivioSpaceUseCase(
    private val remoteDataSource: RalrivioApi,
    private val ralrivioLocalDataSource: RalrivioLocalSource,
    private val spacesRemoteDataSource: SpacesApi,
    private val spacesLocalDataSource: SpacesLocalSource,
    private val realTimeDataSource: RealtimeService,
    private val loginLocalDataSource: AuthSession,
    private val local: CustomEventLocalSource,
    private val adjust: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
    private val mixpanel: AnalyticsTracker,
    private val customEventsAnalyticsDataSource: CustomEventRemoteSource
) : BaseUseCase<SpaceModel?, SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams>() {

    override suspend fun run(params: SubscribeRalrivioSpaceParams): SpaceModel? {
        val localSpace = spacesLocalDataSource.getById(params.ralrivioId)
        // A stored space that is not followed still goes through the full flow. The early return
        // skips the server call, the analytics and the published signal.
        if(localSpace != null && localSpace.followed) return localSpace.toModel()

        // This call is not guarded, so if it throws, nothing after it runs.
        remoteDataSource.followRalrivio(ralrivioId = params.ralrivioId)

        // storeLocally defaults to true, so by default the ralrivio's local record is deleted
        // after the server follow.
        if (params.storeLocally) {
            ralrivioLocalDataSource.deleteRalrivio(ralrivioId = params.ralrivioId)
        }

        // This may be null; then nothing is inserted, ralrivio_name is sent as "" and run returns
        // null.
        val spaceModel: SpaceModel? = spacesRemoteDataSource.getFollowedByIdentifier(
            spaceId = params.ralrivioId
        )

        spaceModel?.let {
            spacesLocalDataSource.insert(it.toEntity())
        }


        // A failed channel join is only logged, so analytics and the followed signal still go out.
        try {
            realTimeDataSource.joinChannel(channelId = params.ralrivioId)
        } catch (throwable: Exception) {
            logError("TP_ERROR", "manageGenericError::" + ErrorMessages.errorMessage(throwable))
        }

        val ralrivioName = spaceModel?.name

        // The map is mutable because deeplink query parameters are merged in below. Null name,
        // source and sourceDetail become "". The ranking fields go through toString, so a null is
        // sent as the text "null", while rankingPosition 3 is sent as "3".
        val analyticsEventProperties = mutableMapOf(
            "ralrivio_id" to params.ralrivioId,
            "ralrivio_name" to (ralrivioName ?: ""),
            "source_screen_name" to params.from,
            "is_auto" to params.auto,
            "screen_name" to params.currentScreen,
            "ranking_type" to params.rankingType.toString(),
            "ranking_position" to params.rankingPosition.toString(),
            "source" to (params.source ?: ""),
            "source_detail" to (params.sourceDetail ?: "")
        )

        // Each query parameter is written under its own name, so a parameter called source
        // replaces the source value set above. A parameter with no value is stored as "". Any
        // exception here is only traced, leaving the base properties in place.
        try {
            val deeplinkUrl = Uri.parse(params.deeplinkUrl)
            for (param in deeplinkUrl.queryParameterNames) {
                analyticsEventProperties[param] = deeplinkUrl.getQueryParameter(param) ?: ""
            }
        } catch (e: Exception) {
            logTrace(tag = "SubscribeRalrivioSpaceUseCase", msg = "Error parsing deeplink url: " + ErrorMessages.errorMessage(throwable = e))
        }

        mixpanel.trackEvent(
            event = "RALRIVIO_FOLLOWED",
            prop = analyticsEventProperties
        )
        firebase.trackEvent(
            event = "RALRIVIO_FOLLOWED",
            prop = analyticsEventProperties
        )

        // The Adjust event fires for every follow whose from value is not one of these three
        // deeplink values.
        if (params.from != "deeplink_follow"
            && params.from != "deeplink_follow_shared"
            && params.from != "deeplink_multiple_follow") {
            adjust.trackEvent(event = "ORGANIC_FOLLOW")
        }

        val customEvent = CustomEventApiModel(
            type = "RALRIVIO_FOLLOWED",
            data = mapOf(
                "additional_info" to params.from,
                "ralrivio_id" to params.ralrivioId,
                "event_properties" to analyticsEventProperties
            ),
            session = loginLocalDataSource.getSessionId(),
            timestamp = currentTimestamp()
        )
        // If the post throws, the event is saved through the local source instead and the error is
        // not rethrown.
        try {
            customEventsAnalyticsDataSource.postCustomEvent(model = customEvent)
        } catch (e: Exception) {
            local.insertEvent(event = CustomEventMapper.toEntity(customEvent))
        }

        FollowedRalrivioFromFlow.publish(
            FollowedRalrivio(
                ralrivioId = params.ralrivioId,
                followed = true,
            )
        )

        logVerbose(
            tag = "BI_EVENTS",
            msg = "RALRIVIO_FOLLOWED : ${analyticsEventProperties.map { "${it.key}->${it.value}" }.joinToString(" :: ")}"
        )

       // Returns the model fetched from the server, which may be null even though the follow
       // succeeded.
       return spaceModel
    }

    companion object {
        /** The params of a follow made from the explore screens, tagged with its source. */
        fun SubscribeRalrivioParams(ralrivioId: String, source: String?) =
            SubscribeRalrivioSpaceParams(ralrivioId, from = "explore", currentScreen = "explore", source = source)
    }

    /**
     * from feeds both source_screen_name and the Adjust check; currentScreen only feeds
     * screen_name.
     */
    class SubscribeRalrivioSpaceParams(
        val ralrivioId: String,
        val from: String,
        val currentScreen: String,
        val storeLocally: Boolean = true,
        val auto: Boolean = false,
        val rankingType: String? = null,
        val rankingPosition: Int? = null,
        val source: String? = null,
        val sourceDetail: String? = null,
        val deeplinkUrl: String? = null,
    )

}
