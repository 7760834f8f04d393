/*
 * Retrofit definition of a GET with no parameters for the tips pricing tiers.
 */
package pricing.api

import com.calnonia.data.pricing.api.model.response.PricingResponse
import retrofit2.Call
import retrofit2.http.GET

interface PricingService {

    @GET("/v1/pricing/tips/tiers")
    fun getTiers(): Call<PricingResponse>

}
