/*
 * Fetches the pricing tiers from the remote data source and maps each response item to a
 * PremiumPricingTier in the same order. The params value is never read.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import app.premium2.PremiumRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.premium.PremiumPricingTier
import premium.mapper.toPremiumPricingTier

class GetPremiumPricingTiersUseCase(private val dataSource: PremiumRemoteDataSource) :
    BaseUseCase<List<PremiumPricingTier>, UseCaseParams>() {
    @Throws(BaseException::class)
    override suspend fun run(params: UseCaseParams): List<PremiumPricingTier> {
        return dataSource.getPricingTiers().map { it.toPremiumPricingTier() }
    }

}
