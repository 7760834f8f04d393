package pricing

import app.common.resultkit.BaseUseCase
import app.pricing.PricingLocalDataSource
import com.calnonia.model.pricing.PricingTier

/**
 * Use case for retrieving a single pricing tier from the local data source.
 */
class GetPricingTier(
    private val pricingLocalDataSource: PricingLocalDataSource
) : BaseUseCase<PricingTier, String>() {

    /**
     * The single String parameter is passed unchanged to the local data source; nothing is fetched
     * remotely.
     */
    override suspend fun run(params: String): PricingTier {
        return pricingLocalDataSource.getPricingTier(params)!!
    }
}
