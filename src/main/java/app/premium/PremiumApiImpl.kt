/*
 * Implements PremiumApi by passing each method to a single PremiumService call wrapped in
 * executeCall, which it inherits from BaseApi. The wrapper receives the unexecuted Retrofit Call,
 * so how the call runs and what it throws is decided there. Several method names differ from the
 * service methods they use; for example, getPlans maps to fetchPlanTemplates and getUsersPerPlans
 * maps to fetchPremiumStats. Trace a request through this mapping rather than by matching names.
 */
package app.premium

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.premium.api.model.request.PremiumPlanCreationRequest
import com.calnonia.data.premium.api.model.request.PremiumPurchaseRequest
import com.calnonia.data.premium.api.model.response.CreateRalrivioPremiumPlanResponse
import com.calnonia.data.premium.api.model.response.PremiumManageUsersResponse
import com.calnonia.data.premium.api.model.response.PremiumPlanResponse
import com.calnonia.data.premium.api.model.response.PremiumPricingTiersResponse
import com.calnonia.data.premium.api.model.response.PremiumPurchaseRalrivioPlanResponse
import com.calnonia.data.premium.api.model.response.PremiumRalrivioPlanResponse
import com.calnonia.data.premium.api.model.response.PremiumUserPlansResponse

/**
 * service is the only source of network calls in this class, and each method builds exactly one
 * Call from it.
 */
class PremiumApiImpl(private val service: PremiumService) : BaseApi(), PremiumApi {

    /**
     * The request object goes through unchanged as the POST body.
     */
    @Throws(BaseException::class)
    override suspend fun purchasePremium(request: PremiumPurchaseRequest): PremiumPurchaseRalrivioPlanResponse = executeCall { service.purchasePlan(request) }

    @Throws(BaseException::class)
    override suspend fun createPlan(creationRequest: PremiumPlanCreationRequest): CreateRalrivioPremiumPlanResponse = executeCall { service.createRalrivioPlan(creationRequest) }

    /**
     * id fills the ralrivio_plan_id path segment of the disable endpoint, so it must be a ralrivio
     * plan id.
     */
    @Throws(BaseException::class)
    override suspend fun deactivatePlan(id: String): EmptyResponse = executeCall { service.disableRalrivioPlan(id) }

    /**
     * The id passed here is a ralrivio id, not a ralrivio plan id.
     */
    @Throws(BaseException::class)
    override suspend fun getRalrivioPlans(id: String): PremiumRalrivioPlanResponse = executeCall { service.fetchRalrivioPlans(id) }

    /**
     * Served by the templates endpoint.
     */
    @Throws(BaseException::class)
    override suspend fun getPlans(): PremiumPlanResponse = executeCall { service.fetchPlanTemplates() }

    /**
     * Served by the pricing tiers endpoint, which sits outside the premium path.
     */
    @Throws(BaseException::class)
    override suspend fun getPricingTiers(): PremiumPricingTiersResponse = executeCall { service.fetchPricingTiers() }

    /**
     * Served by the premium stats endpoint.
     */
    @Throws(BaseException::class)
    override suspend fun getUsersPerPlans(): PremiumManageUsersResponse = executeCall { service.fetchPremiumStats() }

    /**
     * Served by the premium_plans endpoint under the me path.
     */
    @Throws(BaseException::class)
    override suspend fun getUserPlans(): PremiumUserPlansResponse = executeCall { service.fetchUserPlans() }

    /**
     * Uses the PUT activate endpoint, which, like disable, sends no body and carries only the id
     * in the path.
     */
    @Throws(BaseException::class)
    override suspend fun activatePlan(id: String): EmptyResponse = executeCall { service.activateRalrivioPlan(id) }

}
