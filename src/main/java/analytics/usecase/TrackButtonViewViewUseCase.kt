/*
 * Posts a BUTTON_VIEWED event to the remote source with the stored session id and the current ISO
 * time, and lets any exception from the post reach the caller.
 */
package analytics.usecase

import app.analytics3.CustomEventRemoteSource
import app.audio3.formatIsoDateTime
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackButtonViewViewUseCase constructor(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
) : BaseUseCase<Unit, TrackButtonViewViewUseCase.Params>() {

    class Params(
        val buttonId: String,
        val placement: String,
        val extra: String
    )

    @Throws(BaseException::class)
    override suspend fun run(params: Params) {

        /**
         * Extra is always appended, so an empty extra leaves a trailing slash: ("ok", "home", "")
         * gives "ok/home/".
         */
        val prop = mapOf("additional_info" to "${params.buttonId}/${params.placement}/${params.extra}")

        val customEventApiModel = CustomEventApiModel(
            "BUTTON_VIEWED",
            prop,
            loginLocalDataSource.sessionId,
            formatIsoDateTime()
        )

        dataSource.postCustomEvent(customEventApiModel)
    }

}
