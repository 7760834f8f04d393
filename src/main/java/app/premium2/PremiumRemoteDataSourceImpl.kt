/*
 * Implements the premium remote source on top of PremiumApi, with one API call per method and no
 * caching or retries. Some methods return the API response whole, while others take out a single
 * field. Three of the list calls use orEmpty, so a missing list reaches callers as an empty one.
 */
package app.premium2

import app.premium.PremiumApi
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

class PremiumRemoteDataSourceImpl(private val api: PremiumApi) : PremiumRemoteDataSource {

    @Throws(BaseException::class)
    override suspend fun purchasePlan(request: PremiumPurchaseRequest): PremiumPurchaseRalrivioPlanResponse {
        return api.purchasePremium(request)
    }

    @Throws(BaseException::class)
    override suspend fun createPlan(request: PremiumPlanCreationRequest): PremiumRalrivioPlanApiModel{
        // Unwraps the creation response and returns only its plan field.
        return api.createPlan(request).plan
    }


    @Throws(BaseException::class)
    override suspend fun deletePlan(id: String): EmptyResponse {
        return api.deactivatePlan(id)
    }

    @Throws(BaseException::class)
    override suspend fun getPlanDetails(id: String): PremiumRalrivioPlanResponse {
        // Passes the ID to getRalrivioPlans and returns the full response, not a single field.
        return api.getRalrivioPlans(id)
    }

    @Throws(BaseException::class)
    override suspend fun getPricingTiers(): List<PremiumTierApiModel> {
        // Unwraps pricingTiers from the tier response.
        return api.getPricingTiers().pricingTiers
    }
    @Throws(BaseException::class)
    override suspend fun getPlans(): List<PremiumPlanApiModel> {
        // orEmpty turns a null plans field into an empty list, so callers cannot tell an absent
        // list from an empty one.
        return api.getPlans().plans.orEmpty()
    }

    @Throws(BaseException::class)
    override suspend fun getUsersPerPlans(): List<PremiumManageUsersApiModel> {
        // Same null-to-empty rule as getPlans, applied to usersPerPlanManage.
        return api.getUsersPerPlans().usersPerPlanManage.orEmpty()
    }

    @Throws(BaseException::class)
    override suspend fun getUserPlans(): List<PremiumUserPlanApiModel> {
        // Same null-to-empty rule, applied to userPremiumPlans.
        return api.getUserPlans().userPremiumPlans.orEmpty()
    }

    @Throws(BaseException::class)
    override suspend fun disablePlan(id: String): EmptyResponse{
        return api.activatePlan(id)
    }
}
