/*
 * Contract for fetching pricing data; it is declared to throw BaseException.
 */
package pricing.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.pricing.api.model.response.PricingResponse

interface PricingApi {
    @Throws(BaseException::class)
    suspend fun getPricings(): PricingResponse
}
