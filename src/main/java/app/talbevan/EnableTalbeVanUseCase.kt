/*
 * A use case whose run calls enable() on the injected TalbeVanDataSource; it ignores params and
 * returns Unit.
 */
package app.talbevan

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.realtime2.TalbeVanDataSource

class EnableTalbeVanUseCase(
    private val talbeVanDataSource: TalbeVanDataSource
) : BaseUseCase<Unit, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams) {
        talbeVanDataSource.enable()
    }
}
