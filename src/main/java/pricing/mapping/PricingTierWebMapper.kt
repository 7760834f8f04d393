/*
 * Maps the web API block and its per-country prices to model types through mapToModel.
 */
package pricing.mapping

import com.calnonia.data.currency.model.mapToModel
import com.calnonia.data.pricing.api.model.PricingTierWebApiModel
import com.calnonia.data.pricing.api.model.PricingTierWebPricesApiModel
import com.calnonia.model.pricing.PricingTierWeb
import com.calnonia.model.pricing.PricingTierWebPrices

/**
 * A missing default stays null, and the prices go through toPrices.
 */
fun PricingTierWebApiModel.toWeb(): PricingTierWeb =
    PricingTierWeb(
        prices = prices.toPrices(),
        default = default?.mapToModel(),
    )

/**
 * Each of es, mx, br and us is converted directly, while default above is converted only when
 * present.
 */
fun PricingTierWebPricesApiModel.toPrices(): PricingTierWebPrices =
    PricingTierWebPrices(
        es = es.mapToModel(),
        mx = mx.mapToModel(),
        br = br.mapToModel(),
        us = us.mapToModel(),
    )
