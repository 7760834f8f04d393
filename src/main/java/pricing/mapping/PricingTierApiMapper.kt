package pricing.mapping

import com.calnonia.data.pricing.api.model.PricingTierApiModel
import com.calnonia.model.pricing.PricingTier
import feature.flag.FeatureFlagSystem

/**
 * Ralrivio prices come from the web block when the flag is on, otherwise from the tipsters block.
 * Store price fields always start null.
 */
fun PricingTierApiModel.toPricingTier(featureFlagSystem: FeatureFlagSystem): PricingTier =
    PricingTier(
        code = code,
        sku = android.sku,
        web = web.toWeb(),
        tipsters = tipsters.toTipsters(),
        ui = ui?.toUi(),
        prices = if (featureFlagSystem.isRalrivioPriceInUsdEnabled()) {
            web.toWeb()
        } else {
            tipsters.toWeb()
        },
        formattedPrice = null,
        priceMicroUnits = null,
        priceCurrency = null,
    )
