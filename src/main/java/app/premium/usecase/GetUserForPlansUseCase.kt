/*
 * Builds plan-and-users bundles: the plan catalogue and the per-plan user lists are fetched from
 * the remote source one after the other and mapped to domain models, and each user list is paired
 * with the plan whose id equals its plantId.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.premium2.PremiumRemoteDataSource
import com.calnonia.model.premium.PremiumUserPlanBundle
import premium.mapper.toManageUsers
import premium.mapper.toPremiumPlan

class GetUserForPlansUseCase(
    private val dataSource: PremiumRemoteDataSource
) : BaseUseCase<List<PremiumUserPlanBundle>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<PremiumUserPlanBundle> {
        val responsePlans = dataSource.getPlans()
        val plans = responsePlans.map {
            it.toPremiumPlan()
        }
        val responseUsers = dataSource.getUsersPerPlans()
        return responseUsers.map {
            it.toManageUsers()
        }.map { userPremiumPlan ->
            val premiumPlan = plans.firstOrNull{
                it.id == userPremiumPlan.plantId
            }
            // A user list with no matching plan yields null here and is then dropped by
            // filterNotNull, so it never appears in the result.
            premiumPlan?.let {
                PremiumUserPlanBundle(
                    plan = it,
                    users = userPremiumPlan
                )
            }
        }.filterNotNull()
    }

}
