/*
 * Picks the CurrencyModel from prices.prices by priceCurrency; any other value gets the us entry.
 */
package app.extensions

import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.pricing.PricingTier

fun PricingTier.getPriceForCurrency(): CurrencyModel {
    return when (this.priceCurrency) {
        "EUR" -> prices.prices.es
        "BRL" -> prices.prices.br
        "MXN" -> prices.prices.mx
        else -> prices.prices.us
    }
}
