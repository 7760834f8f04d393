/*
 * Retrofit declarations of the premium endpoints: GET for reads, POST for purchases and plan
 * creation, and PUT for switching a ralrivio plan on or off. Each method returns an unexecuted
 * Call, which PremiumApiImpl hands to executeCall. Every path placeholder must match its @Path
 * name exactly, or Retrofit rejects the method when it builds the request.
 */
package app.premium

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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PremiumService {

    /**
     * Takes no id, so no argument here chooses whose plans are read.
     */
    @GET(value = "/v1/me/premium_plans")
    fun fetchUserPlans(): Call<PremiumUserPlansResponse>

    @GET(value = "/v1/premium/stats")
    fun fetchPremiumStats(): Call<PremiumManageUsersResponse>

    /**
     * ralrivio_id here differs from the ralrivio_plan_id used by activate and disable.
     */
    @GET(value = "/v1/premium/tipsters/{ralrivio_id}/plans")
    fun fetchRalrivioPlans(@Path(value = "ralrivio_id") id: String): Call<PremiumRalrivioPlanResponse>

    /**
     * A PUT with no body, where only the path id selects the plan, and Retrofit URL-encodes that
     * id into the path segment.
     */
    @PUT(value = "/v1/premium/ralrivio_plans/{ralrivio_plan_id}/disable")
    fun disableRalrivioPlan(@Path(value = "ralrivio_plan_id") id: String): Call<EmptyResponse>

    /**
     * Purchase details travel in the POST body, not in the path.
     */
    @POST(value = "/v1/premium/purchases")
    fun purchasePlan(@Body request: PremiumPurchaseRequest): Call<PremiumPurchaseRalrivioPlanResponse>

    @GET(value = "/v1/premium/templates")
    fun fetchPlanTemplates(): Call<PremiumPlanResponse>

    /**
     * Creation posts to the collection path, and activate and disable address single items below
     * it by ralrivio_plan_id.
     */
    @POST(value = "/v1/premium/ralrivio_plans")
    fun createRalrivioPlan(@Body creationRequest: PremiumPlanCreationRequest): Call<CreateRalrivioPremiumPlanResponse>

    @PUT(value = "/v1/premium/ralrivio_plans/{ralrivio_plan_id}/activate")
    fun activateRalrivioPlan(@Path(value = "ralrivio_plan_id") id: String): Call<EmptyResponse>

    /**
     * Pricing tiers sit under /v1/pricing rather than /v1/premium, so a change to the base path
     * must cover both prefixes.
     */
    @GET(value = "/v1/pricing/premium/tiers")
    fun fetchPricingTiers(): Call<PremiumPricingTiersResponse>

}
