/*
 * Reports a tap on a content card. run picks BOOKIE_AD_CLICKED or CONTENT_CARD_CLICKED from
 * card.isBookie. It sends a property map to the mixpanel tracker and the same map minus url to the
 * firebase tracker. It then posts a backend event holding an additional_info path, the ids and the
 * whole tracker map under event_properties. A post that throws is saved through the local source
 * and reported to the crash tracker instead of being rethrown.
 */
package domain.analytics

import analytics3.TypedAnalyticsTracker as AnalyticsTracker
import app.analytics3.CustomEventLocalSource
import app.analytics3.CustomEventRemoteSource
import app.audio2.logVerbose
import app.audio3.UrlParamExtractor
import app.audio3.now
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import analytics.mapper.toCustomEventEntity as toEntity
import com.calnonia.core.exception.custom.TrackBannerClickException
import com.calnonia.data.analytics.model.CustomEventApiModel
import com.calnonia.model.banner.ContentCardModel

class TrackBannerClickUseCase(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
    private val customEventsAnalyticsLocalDataSource: CustomEventLocalSource,
    private val firebase: AnalyticsTracker<Map<String, Any>>,
    private val mixpanel: AnalyticsTracker<Map<String, Any>>,
    private val crashTracker: AnalyticsTracker<Throwable>,
    private val urlParamExtractor: UrlParamExtractor,
) : BaseUseCase<Unit, TrackBannerClickUseCase.ClickParams>() {

    override suspend fun run(params: ClickParams) {

        val card = params.card
        val trackerPrefix = card.tracker ?: ""
        // A null url is searched as "". Only a non-empty result adds a segment to additional_info.
        val buttonId = urlParamExtractor.extractParam(params.url ?: "", "button_id")
        // A null or empty placement falls back to the card's placementName.
        val placement = params.placement?.takeIf { it.isNotEmpty() } ?: card.placementName
        val eventName =
            if (card.isBookie) {
                "BOOKIE_AD_CLICKED"
            } else {
                "CONTENT_CARD_CLICKED"
            }

        logVerbose("BI_EVENTS", "TrackBannerClickUseCase::$eventName")

        // The url entry is built with a string template, so a null url is sent as the text "null".
        val map = mapOf(
            Pair("ralrivio_id", card.ralrivioId ?: ""),
            Pair("ralrivio_name", card.ralrivioName ?: ""),
            Pair("banner_id", card.id),
            Pair("bookie_id", card.bookieId ?: ""),
            Pair("bookie_name", card.bookieName ?: ""),
            Pair("tracker", trackerPrefix),
            Pair("placement", placement),
            Pair("url", "${params.url}"),
        )

        mixpanel.trackEvent(eventName, map)
        // A copy is edited, so url is dropped for firebase only and mixpanel's map keeps it.
        firebase.trackEvent(eventName, map.toMutableMap().apply { remove("url") })

        val infoBuilder = StringBuilder("$trackerPrefix/$placement")
        // Tracker "t", placement "home" and button id "b2" give "t/home/b2". With no button id the
        // result is "t/home".
        if (buttonId.isNotEmpty()) infoBuilder.append("/$buttonId")

        val eventProperties = mutableMapOf("additional_info" to infoBuilder.toString()).apply {
            // The check runs case-insensitively on the raw params.placement, not the resolved
            // placement. A PROMOTED_TIP placementName with no placement passed adds tip_id only
            // when isLorbeTia is true.
            if (card.isLorbeTia || "PROMOTED_TIP".equals(params.placement, true)) {
                put("tip_id", params.tipId ?: "")
            }
            put("section_id", card.sectionId ?: "")
            put("ralrivio_id", card.ralrivioId ?: "")
            put("bookie_id", card.bookieId ?: "")
            put("bookie_name", card.bookieName ?: "")
            put("banner_id", card.id)
        } + mapOf(Pair("event_properties", map))

        val apiModel = CustomEventApiModel(
            eventName,
            eventProperties,
            loginLocalDataSource.sessionId,
            now()
        )

        try {
            dataSource.postCustomEvent(apiModel)
        } catch (e: Exception) {
            customEventsAnalyticsLocalDataSource.insertEvent(apiModel.toEntity())
            crashTracker.logError(
                throwable = TrackBannerClickException("$e - ${e.localizedMessage ?: ""}")
            )
        }
    }

    class ClickParams(
        val card: ContentCardModel,
        private val source: String? = null,
        val tipId: String? = null,
        val url: String? = null,
        val placement: String? = null
    )
}
