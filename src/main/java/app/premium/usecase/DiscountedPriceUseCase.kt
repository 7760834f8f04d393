/*
 * Computes a discounted price for a pricing tier. It takes the tier's editable fiat price and
 * subtracts the given percentage. It then truncates the result down to as many trailing zero
 * digits as the original amount had.
 */
package app.premium.usecase

import app.common.resultkit.BaseUseCase
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumPricingTier

class DiscountedPriceUseCase : BaseUseCase<CurrencyModel, DiscountedPriceUseCase.DiscountInput>() {
    class DiscountInput(
        val discountPercent: Float,
        val tier: PremiumPricingTier
    )

    override suspend fun run(params: DiscountInput): CurrencyModel {
        val currency = params.tier.getFiatPriceForEdit()
        val cost = currency.amount.toFloat()
        val deduction = (cost * params.discountPercent) / 100.0
        val new = cost - deduction

        // Calculate rounding factor
        val string = currency.amount.toString().reversed()
        var cnt = 0
        /**
         * This counts only the trailing '0' digits of the amount.
         */
        for (i in string.indices)
            if (string[i] == '0')
                cnt++
            else
                break
        /**
         * For amount 1500 and 10 percent, the deduction leaves 1350. Two trailing zeros give
         * factor 100, so 1350 becomes 1300.
         */
        val factor = Math.pow(10.0, cnt.toDouble())

        // Return with rounding
        return CurrencyModel(((new / factor).toInt() * factor).toInt(), currency.currency, currency.decimals)
    }
}
