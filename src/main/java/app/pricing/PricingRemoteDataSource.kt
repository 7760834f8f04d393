package app.pricing

import com.calnonia.core.exception.BaseException
import com.calnonia.model.pricing.PricingTier

interface PricingRemoteDataSource {
    
    @Throws(BaseException::class)
    suspend fun fetchPricingTiers(): List<PricingTier>
}
