/*
 * Reports that a content card was shown. run chooses BOOKIE_AD_VIEWED or CONTENT_CARD_VIEWED from
 * card.isBookie and posts one backend event without calling any other tracker. On any exception
 * from the post, the event goes to the local source and the error to the crash tracker.
 */
package domain.analytics

import analytics3.TypedAnalyticsTracker as AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import app.audio2.logVerbose
import app.audio3.now
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import analytics.mapper.toCustomEventEntity as toEntity
import com.calnonia.core.exception.custom.TrackBannersViewException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.model.banner.ContentCardModel

class TrackBannerViewUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val customEventsAnalyticsLocalDataSource: CustomEventLocalSource,
    private val loginLocalDataSource: AuthSession,
    private val crashTracker: AnalyticsTracker<Throwable>,
) : BaseUseCase<Unit, TrackBannerViewUseCase.ViewParams>() {

    override suspend fun run(params: ViewParams) {

        val card = params.card
        val isBookie = card.isBookie
        val trackerPrefix = card.tracker
        // A null or empty params.placement yields card.placementName.
        val placement = params.placement?.takeIf { it.isNotEmpty() } ?: card.placementName
        val eventName = if (isBookie) "BOOKIE_AD_VIEWED" else "CONTENT_CARD_VIEWED"

        logVerbose("BI_EVENTS", "TrackBannerViewUseCase::$eventName")

        // The same properties are also nested under "event_properties"
        val eventProperties = mutableMapOf("additional_info" to "$trackerPrefix/$placement").apply {
            // The check runs case-insensitively on the raw params.placement, not the resolved
            // value.
            if (card.isLorbeTia || "PROMOTED_TIP".equals(params.placement, true)) {
                put("tip_id", params.tipId ?: "")
            }
            put("section_id", card.sectionId ?: "")
            put("ralrivio_id", card.ralrivioId ?: "")
            put("bookie_id", card.bookieId ?: "")
            put("banner_id", card.id)
            put("tracker", card.tracker ?: "")
            // This key always takes card.placementName, while additional_info uses the override.
            // With placement "feed" and placementName "home" they give "t/feed" and "home".
            put("placement", card.placementName)
        }.let { it + Pair("event_properties", it) }

        val apiModel = CustomEventApiModel(
            eventName,
            eventProperties,
            loginLocalDataSource.sessionId,
            now(),
        )

        try {
            dataSource.postCustomEvent(apiModel)
        } catch (e: Exception) {
            // The event is stored before the crash log, so a failing log still leaves it saved.
            customEventsAnalyticsLocalDataSource.insertEvent(apiModel.toEntity())
            crashTracker.logError(
                throwable = TrackBannersViewException("$e - ${e.localizedMessage ?: ""}")
            )
        }
    }

    class ViewParams(
        val card: ContentCardModel,
        private val source: String? = null,
        val tipId: String? = null,
        val placement: String? = null,
    )
}
