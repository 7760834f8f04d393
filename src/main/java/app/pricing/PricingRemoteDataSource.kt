/*
 * Network contract for fetching the full list of pricing tiers, declared to throw BaseException.
 */
package app.pricing

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.pricing.PricingTier

interface PricingRemoteDataSource {
    
    @Throws(BaseException::class)
    suspend fun fetchPricingTiers(): List<PricingTier>
}
