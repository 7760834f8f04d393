/*
 * Turns millisecond counts into display strings. Spans become a day count or hh/mm/ss text,
 * elapsed times become hours or mm:ss, and timestamps become today, day and month, or a full date.
 * Month-year text comes from parsing a date string.
 */
package app.audio2

import android.content.Context
import com.calnonia.R
import app.audio3.formatDate
import app.audio3.formatDayMonthLong
import app.audio3.formatDayMonthYearLong
import app.audio3.isSameDay
import app.audio3.isWithinLastWeek
import app.audio3.parseDate
import app.tip.status.capitalizeFirst
import java.util.concurrent.TimeUnit

class DurationFormatter constructor(private val context: Context) {
    fun formatDuration(durationInMillis: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(durationInMillis)
        // A day or more gives only the plural day text; e.g. 90,061,000 ms gives days = 1. Below
        // that, 3,723,000 ms gives "01h 02m 03s".
        return if (days > 0) {
            context.resources.getQuantityString(R.plurals.days_since_pattern, days.toInt(), days.toInt())
        } else {
            val hours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) % TimeUnit.HOURS.toMinutes(1)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % TimeUnit.MINUTES.toSeconds(1)
            String.format(
                "%02dh %02dm %02ds",
                hours,
                minutes,
                seconds
            )
        }
    }

    /**
     * The hour format starts at one hour, so 4,500,000 ms gives "01h 15m 00s"; shorter
     * durations give minutes and seconds only.
     */
    fun formatElapsed(durationInMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
        return if (hours >= 1) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) % TimeUnit.HOURS.toMinutes(1)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % TimeUnit.MINUTES.toSeconds(1)
            String.format(
                "%02dh %02dm %02ds",
                hours,
                minutes,
                seconds
            )
        } else {
            // Below one hour, 75,000 ms gives 1 minute and 15 seconds, padded to "01:15".
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) % TimeUnit.HOURS.toMinutes(1)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationInMillis) % TimeUnit.MINUTES.toSeconds(1)
            "${if (minutes < 10) "0$minutes" else "$minutes"}:${if (seconds < 10) "0$seconds" else "$seconds"}"
        }
    }

    fun formatRelativeDate(dateMillis: Long): String {
        // Checks run in order. A time from today gives the today string. Otherwise, if
        // isWithinLastWeek holds against the current time, the result is day and month; anything
        // else gets day, month and year.
        return when {
            dateMillis.isSameDay() -> context.resources.getString(R.string.today)
            isWithinLastWeek(dateMillis, System.currentTimeMillis()) -> dateMillis.formatDayMonthLong()
            else -> dateMillis.formatDayMonthYearLong()
        }
    }

    fun formatMonthYear(date: String?): String {
        val parsedDate = date.parseDate()
        val capitalizedDate = parsedDate.time.formatDate("MMMM yyyy").capitalizeFirst()
        return capitalizedDate
    }

    /**
     * Gives the same text as formatMonthYear: the parsed date as full month name and year, passed
     * through capitalizeFirst.
     */
    fun formatYearMonth(date: String?): String {
        val parsedDate = date.parseDate()
        val capitalizedDate = parsedDate.time.formatDate("MMMM yyyy").capitalizeFirst()
        return capitalizedDate
    }
}
