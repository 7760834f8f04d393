/*
 * Maps the tipsters API block either to its own model or, through toWeb, to the PricingTierWeb
 * shape used for the prices field.
 */
package pricing.mapping

import com.calnonia.data.currency.model.mapToModel
import com.calnonia.data.pricing.api.model.PricingTierTipstersApiModel
import com.calnonia.model.pricing.PricingTierTipsters
import com.calnonia.model.pricing.PricingTierWeb

fun PricingTierTipstersApiModel.toTipsters(): PricingTierTipsters =
    PricingTierTipsters(
        prices = prices.toPrices(),
        default = default?.mapToModel(),
    )

/**
 * Uses the same fields as toTipsters, and a missing default stays null.
 */
fun PricingTierTipstersApiModel.toWeb(): PricingTierWeb =
    PricingTierWeb(
        prices = prices.toPrices(),
        default = default?.mapToModel(),
    )
