/*
 * Stores pricing tiers through a DAO and converts entities to PricingTier with the feature flag
 * system on every read.
 */
package app.pricing

import app.pricing.dao.PricingTierDao
import com.calnonia.model.pricing.PricingTier
import feature.flag.FeatureFlagSystem
import pricing.mapping.toPricingTier
import pricing.mapping.toEntity

class PricingLocalDataSourceImpl(
    private val dao: PricingTierDao,
    private val featureFlagSystem: FeatureFlagSystem,
) : PricingLocalDataSource {
    override suspend fun getPricingTier(productIdentifier: String): PricingTier? {
        val entity = dao.getByCode(productIdentifier)
        // When no row matches the code, the result is null rather than an error.
        return entity?.let {
            it.toPricingTier(featureFlagSystem)
        }
    }

    override suspend fun savePricingTier(pricingTier: PricingTier) {
        dao.insert(pricingTier.toEntity())
    }

    /**
     * This is not a suspend function, so the DAO count runs synchronously on the calling thread,
     * and deleteAll below does the same.
     */
    override fun countByCode(code: String): Int =
        dao.countByCode(code)

    override suspend fun getAllPricingTiers(): List<PricingTier> {
        return dao.getAll().map {
            it.toPricingTier(featureFlagSystem)
        }
    }

    override fun deleteAll() {
        dao.deleteAll()
    }
}
