/*
 * Suspending contract for premium features: purchasing, creating, activating and deactivating
 * plans, plus read-only queries for plans, pricing tiers, statistics and the current user's plans.
 * Every method declares BaseException, so a caller must be ready to handle it from any call.
 * Methods that change state take either a request body or a path id, and which kind of id they
 * need differs from method to method, as the member comments note.
 */
package app.premium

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

interface PremiumApi {

    /**
     * A purchase returns a response typed to a ralrivio plan rather than EmptyResponse, so the
     * caller gets data back.
     */
    @Throws(BaseException::class)
    suspend fun purchasePremium(request: PremiumPurchaseRequest): PremiumPurchaseRalrivioPlanResponse

    /**
     * Creates a ralrivio plan from the request and returns the server's creation response.
     */
    @Throws(BaseException::class)
    suspend fun createPlan(creationRequest: PremiumPlanCreationRequest): CreateRalrivioPremiumPlanResponse

    /**
     * id is a ralrivio plan id and goes into the URL path.
     */
    @Throws(BaseException::class)
    suspend fun deactivatePlan(id: String): EmptyResponse

    /**
     * Here id is a ralrivio id, not a plan id.
     */
    @Throws(BaseException::class)
    suspend fun getRalrivioPlans(id: String): PremiumRalrivioPlanResponse

    /**
     * Takes no arguments, and in the implementation it reads a separate pricing path rather than a
     * premium path.
     */
    @Throws(BaseException::class)
    suspend fun getPricingTiers(): PremiumPricingTiersResponse

    /**
     * In the implementation this is served by the templates endpoint, while getUserPlans covers
     * the plans under the me path.
     */
    @Throws(BaseException::class)
    suspend fun getPlans(): PremiumPlanResponse

    /**
     * Backed by the premium stats endpoint in the implementation, and it takes no filter
     * arguments.
     */
    @Throws(BaseException::class)
    suspend fun getUsersPerPlans(): PremiumManageUsersResponse

    @Throws(BaseException::class)
    suspend fun getUserPlans(): PremiumUserPlansResponse

    /**
     * Counterpart of deactivatePlan; takes the same ralrivio plan id.
     */
    @Throws(BaseException::class)
    suspend fun activatePlan(id: String): EmptyResponse

}
