/*
 * Builds a domain pricing tier from an API tier by position, so the arguments must follow the
 * PremiumPricingTier constructor's parameter order.
 */
package premium.mapper

import com.calnonia.data.premium.api.model.PremiumTierApiModel
import com.calnonia.model.premium.PremiumPricingTier
import pricing.mapping.toTipsters
import pricing.mapping.toWeb

fun PremiumTierApiModel.toPremiumPricingTier(): PremiumPricingTier {
    return PremiumPricingTier(
        code,
        android.sku,
        web.toWeb(),
        tipsters.toTipsters(),
        web.toWeb()
    )
}
