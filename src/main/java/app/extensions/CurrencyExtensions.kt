/*
 * Formats a CurrencyModel amount as a currency string in the default locale.
 */
package app.extensions

import com.calnonia.model.currency.CurrencyModel
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.pow

fun CurrencyModel.formatCurrency(): String {
    val formatter = NumberFormat.getCurrencyInstance()
    // Decimals 0 and 2 both divide by 100, so 1999 gives 19.99. An unknown code returns the value
    // followed by the code.
    val divider = if (decimals > 0) 10.0.pow(decimals.toDouble()) else 100
    val amountValue = amount / divider.toFloat()

    try {
        formatter.currency = Currency.getInstance(currency)
    } catch (e: Exception) {
        return "$amountValue$currency"
    }
    return formatter.format(amountValue)
}
