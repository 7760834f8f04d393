/*
 * Formats rates with English decimal points, either always with two decimals or with trailing
 * zeros trimmed.
 */
package app.tip.status

import java.util.Locale

internal fun Float.formatRateTwoDecimals(): String = String.format(Locale.ENGLISH, "%.2f", this)

internal fun Float.formatRateSmart(): String {
    // Truncating to hundredths picks the form: 2.0 gives 2, 2.5 gives 2.5, and 2.25 gives 2.25.
    val hundredth = (this * 100).toInt()
    return when {
        hundredth % 100 == 0 -> String.format(Locale.ENGLISH, "%.0f", this)
        hundredth % 10 == 0 -> String.format(Locale.ENGLISH, "%.1f", this)
        else -> String.format(Locale.ENGLISH, "%.2f", this)
    }
}

@JvmName("formatRateSmartOf")
internal fun formatRateSmart(rate: Float): String = rate.formatRateSmart()
