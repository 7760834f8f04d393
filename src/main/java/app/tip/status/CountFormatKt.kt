/*
 * Turns counts into short labels: values from 10000 up are shown in thousands with a k suffix, and
 * smaller or negative values stay as plain digits. Both extension forms apply the same rules, and
 * the call forms delegate to them.
 */
package app.tip.status

import java.util.Locale

internal fun Int.formatCountShort(): String = when (this) {
    in 10000..<100000 -> {
        // A remainder above 100 keeps one decimal, so 12345 gives 12.3k, while 12050 gives 12k.
        if (this % 1000 > 100) {
            "${String.format(Locale.ENGLISH, "%.1f", this / 1000f)}k"
        } else {
            "${String.format("%.0f", this / 1000f)}k"
        }
    }

    in 100000..Int.MAX_VALUE -> "${this / 1000}k"
    else -> this.toString()
}

internal fun Int.formatCountCompact(): String = when (this) {
    in 10000..<100000 -> {
        if (this % 1000 > 100) {
            "${String.format(Locale.ENGLISH, "%.1f", this / 1000f)}k"
        } else {
            "${String.format("%.0f", this / 1000f)}k"
        }
    }

    in 100000..Int.MAX_VALUE -> "${this / 1000}k"
    else -> this.toString()
}

/** formatCountShort in call form. */
@JvmName("formatCountShortOf")
internal fun formatCountShort(count: Int): String = count.formatCountShort()

/** The impressions count as the tip preview shows it: the formatCountShort rules. */
internal fun formatCount(count: Int): String = count.formatCountShort()
