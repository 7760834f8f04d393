/*
 * Forwards the given plan string to the remote data source's deletePlan call and returns nothing;
 * run may throw BaseException.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PremiumRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException

class DeactivatePremiumPlanUseCase(private val dataSource: PremiumRemoteDataSource) :
    BaseUseCase<Unit, String>() {
    @Throws(BaseException::class)
    override suspend fun run(params: String) {
        dataSource.deletePlan(params)
    }
}
