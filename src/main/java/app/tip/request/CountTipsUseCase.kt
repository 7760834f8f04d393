/*
 * Passes the given string to the local tip source's markViewed and returns that call's Int result.
 */
package app.tip.request

import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource

class CountTipsUseCase(
    private val tipsLocalDataSource: TipLocalDataSource,
) : BaseUseCase<Int, String>() {

    override suspend fun run(event: String): Int =
        tipsLocalDataSource.markViewed(event)
}
