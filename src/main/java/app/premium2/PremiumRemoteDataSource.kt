/*
 * Contract for every server call about premium plans: buying, creating, deleting and disabling
 * plans, and reading plan details, pricing tiers, plan lists, users per plan and the user's plans.
 * Every method suspends, so it must be called from a coroutine. Each one uses @Throws to declare
 * BaseException, so Java callers see it as a checked exception. The list-returning calls give
 * plain lists rather than response wrappers.
 */
package app.premium2

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.model.EmptyResponse
import com.calnonia.data.premium.api.model.PremiumManageUsersApiModel
import com.calnonia.data.premium.api.model.PremiumPlanApiModel
import com.calnonia.data.premium.api.model.PremiumTierApiModel
import com.calnonia.data.premium.api.model.PremiumRalrivioPlanApiModel
import com.calnonia.data.premium.api.model.PremiumUserPlanApiModel
import com.calnonia.data.premium.api.model.request.PremiumPlanCreationRequest
import com.calnonia.data.premium.api.model.request.PremiumPurchaseRequest
import com.calnonia.data.premium.api.model.response.PremiumPurchaseRalrivioPlanResponse
import com.calnonia.data.premium.api.model.response.PremiumRalrivioPlanResponse

interface PremiumRemoteDataSource {
    @Throws(BaseException::class)
    suspend fun purchasePlan(request: PremiumPurchaseRequest): PremiumPurchaseRalrivioPlanResponse
    @Throws(BaseException::class)
    suspend fun createPlan(request: PremiumPlanCreationRequest): PremiumRalrivioPlanApiModel
    @Throws(BaseException::class)
    suspend fun deletePlan(id: String): EmptyResponse
    /**
     * Returns the whole response wrapper, unlike createPlan, which returns only the plan model.
     */
    @Throws(BaseException::class)
    suspend fun getPlanDetails(id: String): PremiumRalrivioPlanResponse
    @Throws(BaseException::class)
    suspend fun getPricingTiers(): List<PremiumTierApiModel>
    @Throws(BaseException::class)
    suspend fun getPlans(): List<PremiumPlanApiModel>
    @Throws(BaseException::class)
    suspend fun getUsersPerPlans(): List<PremiumManageUsersApiModel>
    @Throws(BaseException::class)
    suspend fun getUserPlans(): List<PremiumUserPlanApiModel>
    @Throws(BaseException::class)
    suspend fun disablePlan(id: String): EmptyResponse
}
