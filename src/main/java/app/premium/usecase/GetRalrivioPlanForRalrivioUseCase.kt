/*
 * Fetches plan details for the given string from the remote source and maps the plans. It stores
 * them in the local source before returning them, so a failed insert returns nothing.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PremiumRemoteDataSource
import app.premium2.RalrivioPlanLocalSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.premium.PremiumRalrivioPlan
import premium.mapper.toPremiumRalrivioPlan

class GetRalrivioPlanForRalrivioUseCase(
    private val remote: PremiumRemoteDataSource,
    private val local: RalrivioPlanLocalSource
) : BaseUseCase<List<PremiumRalrivioPlan>, String>() {
    @Throws(BaseException::class)
    override suspend fun run(params: String): List<PremiumRalrivioPlan> {
        val details = remote.getPlanDetails(params)
        // A null plans list becomes an empty list, which is still passed to insertPlans.
        val plans = details.plans?.map { it.toPremiumRalrivioPlan() }.orEmpty()
        local.insertPlans(plans)
        return plans
    }
}
