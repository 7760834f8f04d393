package pricing

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.pricing.PricingLocalDataSource
import app.pricing.PricingRemoteDataSource
import com.calnonia.model.pricing.PricingTier
import feature.flag.FeatureFlagSystem

/**
 * Use case for refreshing pricing tiers - fetches from remote data source and replaces local data,
 * keeping price information previously stored for tiers with the same code.
 */
class RefreshRemotePricingsUseCase(
    private val pricingRemoteDataSource: PricingRemoteDataSource,
    private val pricingLocalDataSource: PricingLocalDataSource,
    private val featureFlagSystem: FeatureFlagSystem
) : BaseUseCase<List<PricingTier>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<PricingTier> {
        // Both reads run before deleteAll. A failed fetch throws before local data is touched, and
        // the old tiers must be captured so their prices can be carried over.
        val remoteTiers = pricingRemoteDataSource.fetchPricingTiers()
        val existingLocalTiers = pricingLocalDataSource.getAllPricingTiers()

        // Delete local pricing tiers data first
        pricingLocalDataSource.deleteAll()

        // Save all fetched tiers to local database, matching them with local data for price information
        remoteTiers.forEach { remoteTier ->
            val matchingLocalTier = existingLocalTiers.find { it.code == remoteTier.code }
            // A code already stored keeps its formatted price, micro units and currency. If codes
            // repeat locally, the first match wins. All other fields come from the remote tier.
            if (matchingLocalTier != null) {
                // Use the existing price information from local database
                val updatedTier = remoteTier.copy(
                    formattedPrice = matchingLocalTier.formattedPrice,
                    priceMicroUnits = matchingLocalTier.priceMicroUnits,
                    priceCurrency = matchingLocalTier.priceCurrency
                )
                pricingLocalDataSource.savePricingTier(updatedTier)
            } else {
                pricingLocalDataSource.savePricingTier(remoteTier)
            }
        }

        // Handle local tiers that are not present in the remote data
        val updatedLocalTiers = pricingLocalDataSource.getAllPricingTiers()
        updatedLocalTiers.forEach { localTier ->
            val matchingRemoteTier = remoteTiers.find { it.code == localTier.code }
            if (matchingRemoteTier == null) {
                pricingLocalDataSource.countByCode(localTier.code)
            }
        }

        // This returns the remote list as fetched, not the saved copies, so carried-over prices
        // are absent from the result.
        return remoteTiers
    }
}
