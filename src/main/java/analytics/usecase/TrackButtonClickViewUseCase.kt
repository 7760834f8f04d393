/*
 * Posts a BUTTON_CLICKED event to the remote source, carrying one additional_info string built
 * from the params, the stored session id and the current ISO time. Exceptions from the post are
 * not caught here and reach the caller.
 */
package analytics.usecase

import app.analytics3.CustomEventRemoteSource
import app.audio3.formatIsoDateTime
import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.analytics.model.CustomEventApiModel

class TrackButtonClickViewUseCase  constructor(
    private val dataSource: CustomEventRemoteSource,
    private val loginLocalDataSource: AuthSession,
) : BaseUseCase<Unit, TrackButtonClickViewUseCase.Params>() {

    class Params(
        val buttonId: String,
        val placement: String,
        val extra: String
    )

    @Throws(BaseException::class)
    override suspend fun run(params: Params) {

        val additionalInfo = StringBuilder("${params.buttonId}/${params.placement}")
        /**
         * An empty extra adds no segment: ("ok", "home", "") gives "ok/home", while an extra of
         * "x" gives "ok/home/x".
         */
        if (params.extra.isNotEmpty()) {
            additionalInfo.append("/${params.extra}")
        }

        val prop = mapOf("additional_info" to additionalInfo.toString())

        val customEventApiModel = CustomEventApiModel(
            "BUTTON_CLICKED",
            prop,
            loginLocalDataSource.sessionId,
            formatIsoDateTime()
        )

        dataSource.postCustomEvent(customEventApiModel)
    }

}
