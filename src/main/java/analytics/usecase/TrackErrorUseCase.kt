package analytics.usecase

import analytics3.AnalyticsTracker
import app.common.resultkit.BaseUseCase

class TrackErrorUseCase constructor(
    private val tracker: AnalyticsTracker,
) : BaseUseCase<Unit, TrackErrorUseCase.Params>() {

    class Params(
        val msg: String,
        val throwable: Throwable?,
        val prop: Map<String, String> = mapOf(),
    )

    /** Reports throwable with its origin as the message and customParams as properties, on the application scope. */
    fun track(throwable: Throwable, origin: String, customParams: Map<String, String> = mapOf()) =
        invoke(applicationScope, Params(origin, throwable, customParams))

    override suspend fun run(params: Params) {
        /**
         * The throwable may be null, so a message can be logged without an exception.
         */
        tracker.logError(params.msg, params.throwable, params.prop)
    }
}
