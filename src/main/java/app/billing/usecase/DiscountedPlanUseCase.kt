/*
 * Adds a discounted price to each plan bundle whose plan has a discount percentage, using the
 * first SKU's micro-unit price. Bundles without a discount get a null calculatedDiscount.
 */
package app.billing.usecase

import app.common.resultkit.BaseUseCase
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.premium.PremiumPlanBundle
import kotlin.math.abs
import kotlin.math.pow

class DiscountedPlanUseCase :
    BaseUseCase<List<PremiumPlanBundle>, DiscountedPlanUseCase.BundleList>() {
    override suspend fun run(params: BundleList): List<PremiumPlanBundle> {
        return params.bundles.map {
            val discount = it.ralrivioPlan?.discountPercentage ?: 0
            val originalPlan = if (discount == 0)
                null else it.skusDetails.getOrNull(0).let { sku ->
                val priceMicros = sku?.validPriceMicroUnits() ?: 0L
                // Decimals are derived from how many trailing zeros the micro-unit price has
                val zeroCount = priceMicros.toString().trim().takeLastWhile { c -> c == '0' }.length
                // Example: 4990000 has four trailing zeros, so missingDigits is 2, decimals is 2
                // and amount is 499, read as 4.99.
                val missingDigits = 6 - zeroCount
                val decimals = if (missingDigits < 0) 0 else if (missingDigits == 0) 2 else missingDigits
                var amount = priceMicros / 10.0.pow(zeroCount.coerceAtMost(6))
                // A whole price such as 5000000 has six zeros and would come out as 5, so it is
                // multiplied by 100 to give 500 with two decimals. Seven or more zeros give
                // decimals 0.
                if (missingDigits == 0) {
                    amount *= 100
                }
                CurrencyModel(
                    amount = amount.toInt(),
                    currency = sku?.priceCurrency ?: "",
                    decimals = abs(decimals)
                )
            }

            it.copy(
                calculatedDiscount = originalPlan?.amount?.toFloat()?.let { originalAmount ->
                    val discountValue = (discount * originalAmount / 100.0)
                    CurrencyModel(
                        amount = (originalAmount - discountValue).toInt(),
                        currency = originalPlan.currency,
                        decimals = originalPlan.decimals
                    )
                }
            )
        }
    }

    class BundleList(val bundles: List<PremiumPlanBundle>)
}
