package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PremiumRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.premium.api.model.request.PremiumPlanCreationRequest
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumRalrivioPlan
import premium.mapper.toPremiumRalrivioPlan

class CreatePremiumPlanUseCase(
    private val dataSource: PremiumRemoteDataSource
) : BaseUseCase<PremiumRalrivioPlan, CreatePremiumPlanUseCase.CreatePlanInput>() {
    /**
     * The fields are private and only reach the request through toRequest.
     */
    class CreatePlanInput(
        private val planId: String,
        private val price: CurrencyModel?,
        private val secondaryPrice: CurrencyModel?,
        private val sku: String,
        private val durationUnits: Int,
        private val description: String?
    ) {
        /**
         * The arguments are positional, so their order must match the PremiumPlanCreationRequest
         * constructor.
         */
        fun toRequest() = PremiumPlanCreationRequest(
            planId, price, secondaryPrice, sku, durationUnits, description
        )
    }

    @Throws(BaseException::class)
    override suspend fun run(params: CreatePlanInput): PremiumRalrivioPlan {
        return dataSource.createPlan(params.toRequest()).toPremiumRalrivioPlan()
    }
}
