package app.pricing

import app.pricing.dao.PricingTierDao
import com.calnonia.model.pricing.PricingTier
import feature.flag.FeatureFlagSystem
import pricing.mapping.PricingTierEntityMapper

class PricingLocalDataSourceImpl(
    private val dao: PricingTierDao,
    private val featureFlagSystem: FeatureFlagSystem,
) : PricingLocalDataSource {
    override suspend fun getPricingTier(productIdentifier: String): PricingTier? {
        val entity = dao.getByCode(productIdentifier)
        // A missing row stays null instead of being mapped.
        return entity?.let {
            // Feature flags are applied when reading, not when saving, since toEntity takes none.
            PricingTierEntityMapper.toPricingTier(it, featureFlagSystem)
        }
    }

    override suspend fun savePricingTier(pricingTier: PricingTier) {
        dao.insert(PricingTierEntityMapper.toEntity(pricingTier))
    }

    override fun countByCode(code: String): Int =
        dao.countByCode(code)

    override suspend fun getAllPricingTiers(): List<PricingTier> {
        return dao.getAll().map {
            PricingTierEntityMapper.toPricingTier(it, featureFlagSystem)
        }
    }

    override fun deleteAll() {
        dao.deleteAll()
    }
}
