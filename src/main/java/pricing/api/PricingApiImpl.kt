/*
 * Fetches pricing by passing the call from PricingService.getTiers to the inherited execute, which
 * yields the response.
 */
package pricing.api

import app.data.base.BaseApi
import com.calnonia.data.pricing.api.model.response.PricingResponse

class PricingApiImpl(
    private val service: PricingService
): BaseApi(), PricingApi {
    override suspend fun getPricings(): PricingResponse = execute {
        service.getTiers()
    }
}
