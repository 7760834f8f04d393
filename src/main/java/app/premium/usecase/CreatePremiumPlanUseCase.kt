package app.premium.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PremiumRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.premium.api.model.request.PremiumPlanCreationRequest
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumRalrivioPlanPlatform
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

        companion object {
            /**
             * The input under the names the activation passes: the main price is the web price,
             * the default price the store price, and the free limit goes in the discount slot.
             */
            operator fun invoke(
                planId: String,
                mainPrice: CurrencyModel?,
                defaultPrice: CurrencyModel?,
                productId: String,
                maxLimitFree: Int,
                pricingTierCode: String?,
            ) = CreatePlanInput(planId, mainPrice, defaultPrice, productId, maxLimitFree, pricingTierCode)

            /**
             * The input as the plan management builds it from a default SKU: the web price, the
             * store price and sku, with no discount and no pricing tier. The request has no field
             * for the platforms or the flag, so they are not sent.
             */
            operator fun invoke(
                planId: String,
                webPrice: CurrencyModel?,
                price: CurrencyModel?,
                sku: String,
                platforms: List<PremiumRalrivioPlanPlatform>,
                flag: Boolean,
            ) = CreatePlanInput(planId, webPrice, price, sku, 0, null)
        }
    }

    @Throws(BaseException::class)
    override suspend fun run(params: CreatePlanInput): PremiumRalrivioPlan {
        return dataSource.createPlan(params.toRequest()).toPremiumRalrivioPlan()
    }
}
