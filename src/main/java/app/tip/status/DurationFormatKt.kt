/*
 * Formats a millisecond duration as two-digit minutes and seconds. Whole hours are dropped by the
 * modulo, so 3725000 ms (62 min 5 s) prints 02:05.
 */
package app.tip.status

import java.util.Locale
import java.util.concurrent.TimeUnit

internal fun Long.formatMinutesSeconds(): String =
    String.format(
        Locale.getDefault(),
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1),
        TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1)
    )

@JvmName("formatMinutesSecondsOf")
internal fun formatMinutesSeconds(millis: Long): String = millis.formatMinutesSeconds()
