package com.calnonia.util

import com.calnonia.model.currency.CurrencyModel
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.pow

/**
 * Formats prices in the device locale's currency style.
 */
object PriceFormatter {

    /**
     * A null or unknown currency code falls back to the raw number followed by the code, e.g.
     * 4.99 with "XXY" gives "4.99XXY".
     */
    fun formatPrice(price: Float, currency: String?): String {
        val formatter = NumberFormat.getCurrencyInstance()
        try {
            formatter.currency = Currency.getInstance(currency)
        } catch (e: Exception) {
            return "$price${currency.orEmpty()}"
        }
        return formatter.format(price)
    }

    /**
     * Amounts are in minor units: 1999 with 2 decimals gives 19.99. A null price formats as an
     * empty string.
     */
    fun format(price: CurrencyModel?): String {
        if (price == null) return ""
        val amount = price.amount / 10.0.pow(price.decimals.toDouble()).toFloat()
        return formatPrice(amount, price.currency)
    }
}
