/*
 * Turns a pricing tier's micro-unit price into a CurrencyModel, inferring the decimal count from
 * trailing zeros, then takes a percentage off with truncation.
 */
package app.usecase.ticket

import app.common.resultkit.BaseUseCase
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.pricing.PricingTier
import kotlin.math.pow

class DiscountedPriceUseCase : BaseUseCase<CurrencyModel, DiscountedPriceUseCase.DiscountedPriceParams>() {
    override suspend fun run(params: DiscountedPriceParams): CurrencyModel {
        val micro = params.tier?.validPriceMicroUnits() ?: 0L

        // Derives the amount and its decimal count from the number of trailing zeros in the micro-unit price
        val s = micro.toString().trim()
        val trailingZeros = s.length - s.trimEnd('0').length
        val decimalsLeft = 6 - trailingZeros
        // Example: 1990000 has four trailing zeros, giving decimals 2 and amount 199. 5000000 has
        // six, so decimalsLeft is 0, decimals falls back to 2 and raw 5.0 is scaled to 500.
        var decimals = decimalsLeft.takeIf { it != 0 } ?: 2

        val raw = micro / 10.0.pow(trailingZeros)
        val price = if (decimalsLeft == 0) (raw * 100).toInt() else raw.toInt()

        val original = CurrencyModel(
            amount = price,
            currency = params.tier?.priceCurrency ?: "",
            decimals = decimals
        )

        // With 10% off, 199 becomes 179.1, which toInt cuts to 179.
        val discountedAmount = original.amount - original.amount * params.discountPercent / 100.0
        return CurrencyModel(
            amount = discountedAmount.toInt(),
            currency = original.currency,
            decimals = original.decimals
        )

    }
    class DiscountedPriceParams (val discountPercent: Int, val tier: PricingTier?)
}
