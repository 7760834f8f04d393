/*
 * Converts pricing tiers to and from their Room entity. A stored row keeps the web and tipsters
 * prices, the store price fields and the ui colors, but not the prices field. On every read,
 * prices is rebuilt from the web or tipsters columns depending on the ralrivio USD flag. Turning
 * the flag on or off therefore changes prices without rewriting any rows.
 */
package pricing.mapping

import com.calnonia.data.pricing.room.model.PricingTierEntity
import com.calnonia.data.pricing.room.model.PricingTierWebEntity
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.pricing.PricingTierTipsters
import com.calnonia.model.pricing.PricingTierUi
import com.calnonia.model.pricing.PricingTierWeb
import com.calnonia.model.pricing.PricingTierWebPrices
import feature.flag.FeatureFlagSystem

/**
 * The identifier joins sku and code with an underscore, so sku "pro" and code "m1" give "pro_m1".
 * A null ui is stored as three empty color strings.
 */
fun PricingTier.toEntity() = PricingTierEntity(
    identifier = "${sku}_${code}",
    code = code,
    sku = sku,
    web = PricingTierWebEntity(
        es = web.prices.es,
        mx = web.prices.mx,
        br = web.prices.br,
        us = web.prices.us,
        df = web.default,
    ),
    tipsters = PricingTierWebEntity(
        es = tipsters.prices.es,
        mx = tipsters.prices.mx,
        br = tipsters.prices.br,
        us = tipsters.prices.us,
        df = tipsters.default,
    ),
    formattedPrice = formattedPrice,
    priceMicroUnits = priceMicroUnits,
    priceCurrency = priceCurrency,
    primaryColor = ui?.primaryColor.orEmpty(),
    secondaryColor = ui?.secondaryColor.orEmpty(),
    backgroundColor = ui?.backgroundColor.orEmpty(),
)

/**
 * Rebuilds a tier from a stored row. Here ui is never null, so a tier saved without a ui comes
 * back with empty colors instead of null.
 */
fun PricingTierEntity.toPricingTier(featureFlagSystem: FeatureFlagSystem): PricingTier =
    PricingTier(
        code = code,
        sku = sku,
        web = PricingTierWeb(
            prices = PricingTierWebPrices(
                es = web.es,
                mx = web.mx,
                br = web.br,
                us = web.us,
            ),
            default = web.df,
        ),
        formattedPrice = formattedPrice,
        priceMicroUnits = priceMicroUnits,
        priceCurrency = priceCurrency,
        tipsters = PricingTierTipsters(
            prices = PricingTierWebPrices(
                es = tipsters.es,
                mx = tipsters.mx,
                br = tipsters.br,
                us = tipsters.us,
            ),
            default = tipsters.df,
        ),
        ui = PricingTierUi(
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            backgroundColor = backgroundColor,
        ),
        prices = if (featureFlagSystem.isRalrivioPriceInUsdEnabled()) {
            // With the flag on, ralrivio prices are rebuilt from the stored web columns, as in the
            // API mapper.
            PricingTierWeb(
                prices = PricingTierWebPrices(
                    es = web.es,
                    mx = web.mx,
                    br = web.br,
                    us = web.us,
                ),
                default = web.df,
            )
        } else {
            // With the flag off, the stored tipsters columns fill prices as a PricingTierWeb, the
            // same shape that tipsters.toWeb() gives in the API mapper.
            PricingTierWeb(
                prices = PricingTierWebPrices(
                    es = tipsters.es,
                    mx = tipsters.mx,
                    br = tipsters.br,
                    us = tipsters.us,
                ),
                default = tipsters.df,
            )
        },
    )

/** toPricingTier in the form the message mapper calls it: PricingTierEntityMapper.toPricingTier(model, flags). */
object PricingTierEntityMapper {
    // Delegates to the extension function so that callers can pass the entity as an ordinary
    // argument.
    fun toPricingTier(model: PricingTierEntity, featureFlagSystem: FeatureFlagSystem): PricingTier =
        model.toPricingTier(featureFlagSystem)
}
