/*
 * Exposes the local data source's stored pricing tiers as a use case and passes the list through
 * unchanged; params are ignored, so any UseCaseParams value gives the same result.
 */
package pricing

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.pricing.PricingLocalDataSource
import com.calnonia.model.pricing.PricingTier

/**
 * Use case for retrieving all locally stored pricing tiers.
 */
class GetAllPricingTiers(
    private val pricingLocalDataSource: PricingLocalDataSource
) : BaseUseCase<List<PricingTier>, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): List<PricingTier> {
        return pricingLocalDataSource.getAllPricingTiers()
    }
}
