/*
 * Buys a plan through the remote source and stores the user plan from the response in the local
 * plan store, where local lookups can later read it.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PlanLocalSource
import app.premium2.PremiumRemoteDataSource
import com.calnonia.data.premium.api.model.request.PremiumPurchaseRequest
import premium.mapper.toUserPlanEntity

class PurchasePremiumRalrivioPlanUseCase(
    private val dataSource: PremiumRemoteDataSource,
    private val premiumLocalDataSource: PlanLocalSource
) : BaseUseCase<Unit, PremiumPurchaseRequest>() {
    override suspend fun run(request: PremiumPurchaseRequest) {
        val response = dataSource.purchasePlan(request)
        val userPlan = response.userPremiumPlan.toUserPlanEntity()

        // If purchasePlan throws, this line is not reached and nothing is stored.
        premiumLocalDataSource.insertPlan(userPlan)
    }
}
