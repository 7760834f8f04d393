/*
 * Wraps the remote data source's pricing-tier fetch as a use case and returns the fetched list
 * unchanged, with nothing read from or written to local storage here.
 */
package pricing

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.pricing.PricingRemoteDataSource
import com.calnonia.model.pricing.PricingTier
import feature.flag.FeatureFlagSystem

/**
 * Use case for fetching pricing tiers from the remote data source.
 */
class FetchRemotePricingTiers(
    private val pricingRemoteDataSource: PricingRemoteDataSource,
    private val featureFlagSystem: FeatureFlagSystem
) : BaseUseCase<List<PricingTier>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<PricingTier> {
        // The params value is ignored, so every call fetches remotely.
        return pricingRemoteDataSource.fetchPricingTiers()
    }
}
