/*
 * Reports whether the user opted in to push notifications to each tracker that is an EventTracker,
 * with optedIn sent as the string "true" or "false". Mixpanel also gets the app locale as
 * language. Firebase also gets a type, RALRIVIO or USER, read from the logged user. A tracker that
 * is not an EventTracker is skipped and gets no event.
 */
package analytics.events

import analytics3.AnalyticsTracker
import analytics3.EventTracker
import app.info.AppInfo
import com.calnonia.model.user.LoggedUser
import app.extensions.isRalrivio
import app.common.resultkit.BaseUseCase

class PushOptInTracker(
    private val systemData: AppInfo,
    private val mixpanel: AnalyticsTracker,
    private val firebase: AnalyticsTracker,
) : BaseUseCase<Unit, PushOptInTracker.PushOptInState>() {
    override suspend fun run(params: PushOptInState) {
        val currentLanguage = systemData.locale

        if (mixpanel is EventTracker) {
            mixpanel.track(
                mapOf(
                    Pair("opted_in_push", params.optedIn.toString()),
                    Pair("language", currentLanguage),
                ),
            )
        }

        if (firebase is EventTracker) {
            firebase.track(
                mapOf(
                    Pair("opted_in_push", params.optedIn.toString()),
                    Pair("type", if (LoggedUser.loggedUser.isRalrivio) "RALRIVIO" else "USER"),
                ),
            )
        }
    }

    class PushOptInState(val optedIn: Boolean)
}
