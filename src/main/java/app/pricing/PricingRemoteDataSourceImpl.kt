/*
 * Fetches all pricing tiers from the pricing API and converts each one to PricingTier, passing in
 * the feature flag system as the local store does.
 */
package app.pricing

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.pricing.PricingTier
import feature.flag.FeatureFlagSystem
import pricing.api.PricingApi
import pricing.mapping.toPricingTier

class PricingRemoteDataSourceImpl(
    private val api: PricingApi,
    private val featureFlagSystem: FeatureFlagSystem,
) : PricingRemoteDataSource {
    @Throws(BaseException::class)
    override suspend fun fetchPricingTiers(): List<PricingTier> {
        return api.getPricings().pricingTiers.map {
            it.toPricingTier(featureFlagSystem)
        }
    }
}
