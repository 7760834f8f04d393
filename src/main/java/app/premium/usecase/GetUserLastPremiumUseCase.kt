/*
 * Returns the user's plan for a key by reading the local store first. On a miss it fetches the
 * user's plans remotely, uses them to replace the whole local store, and then looks the key up
 * locally again.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PlanLocalSource
import app.premium2.PremiumRemoteDataSource
import com.calnonia.model.premium.PremiumUserPlan
import premium.mapper.toPremiumUserPlan
import premium.mapper.toUserPlanEntity

class GetUserLastPremiumUseCase(
    private val premiumLocalDataSource: PlanLocalSource,
    private val premiumRemoteDataSource: PremiumRemoteDataSource
) : BaseUseCase<PremiumUserPlan?, String>() {

    override suspend fun run(key: String): PremiumUserPlan? {
        val localPlan = premiumLocalDataSource.getPlan(key)?.toPremiumUserPlan()
        if (localPlan != null) return localPlan

        val remotePlans = premiumRemoteDataSource.getUserPlans()
            .map { it.toPremiumUserPlan() }

        // An empty remote list leaves the local store untouched, so the second lookup then returns
        // null.
        if (remotePlans.isNotEmpty()) {
            premiumLocalDataSource.deleteAll()
            premiumLocalDataSource.insertPlans(
                remotePlans.map { it.toUserPlanEntity() }
            )
        }

        return premiumLocalDataSource.getPlan(key)?.toPremiumUserPlan()
    }
}
