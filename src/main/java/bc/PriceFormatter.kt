package bc

import app.extensions.formatCurrency
import com.calnonia.model.currency.CurrencyModel

/**
 * The formatted web price of a plan, or an empty text when it has none.
 */
fun priceFormatter(price: CurrencyModel?): String = price?.formatCurrency().orEmpty()
