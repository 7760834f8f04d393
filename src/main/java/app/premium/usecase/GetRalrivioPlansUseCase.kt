/*
 * Builds one bundle per plan template for the given string from two remote calls: the pricing
 * tiers are fetched first, then the plan details. Each template is paired with the first ralrivio
 * plan whose planId equals its id. It also gets a tier looked up by code.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PremiumRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.premium.PremiumPlanBundle
import premium.mapper.apiToRalrivioPlan
import premium.mapper.toPremiumPlan
import premium.mapper.toPremiumPricingTier

class GetRalrivioPlansUseCase(
    private val dataSource: PremiumRemoteDataSource
) : BaseUseCase<List<PremiumPlanBundle>, String>() {
    @Throws(BaseException::class)
    override suspend fun run(params: String): List<PremiumPlanBundle> {
        // Fetch pricing tiers
        val tiers = dataSource.getPricingTiers().map { it.toPremiumPricingTier() }

        // Fetch plans and generate list
        val detailsResponse = dataSource.getPlanDetails(params)
        val ralrivioPlans = detailsResponse.plans?.map { it.apiToRalrivioPlan() }.orEmpty()
        val underlyingPlans = detailsResponse.templates?.map { it.toPremiumPlan() }.orEmpty()
        // The result follows the templates' order and count. Ralrivio plans with no matching
        // template are dropped, and a null templates list gives an empty result.
        return underlyingPlans.map { plan ->
            val ralrivioPlan = ralrivioPlans.find { it.planId == plan.id }
            // The ralrivio plan's tier code overrides the template default, and an unknown code
            // leaves the tier null.
            val tier = if (ralrivioPlan != null) {
                tiers.find { it.code == ralrivioPlan.pricingTierCode }
            } else {
                tiers.find { it.code == plan.defaultPricingTierCode }
            }

            PremiumPlanBundle(plan, ralrivioPlan, emptyList(), tier, null, null)
        }
    }
}
