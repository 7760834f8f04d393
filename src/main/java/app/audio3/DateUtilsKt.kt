/*
 * Compares epoch-millisecond times by calendar day, week and year, and turns them into display
 * strings, parses ISO-like date-times and formats playback durations. Every calendar check loads
 * both times into a Calendar from getInstance(), so results follow the default time zone and
 * locale. The two relative formatters test same day, then same week, then same year, so the
 * narrowest match picks the format. Each SimpleDateFormat is created per call, so no formatter is
 * shared between threads. Many helpers exist in both receiver and call form, and the @JvmName
 * annotations give the call forms their own JVM names.
 */
package app.audio3

import app.tip.status.capitalizeFirst
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * One Calendar is reused: the receiver's year is read before the calendar is moved to other, so
 * the order of the two assignments matters.
 */
fun Long.isSameYear(other: Long = System.currentTimeMillis()) =
    Calendar.getInstance().run {
        timeInMillis = this@isSameYear;
        val year = get(Calendar.YEAR);
        timeInMillis = other; year == get(Calendar.YEAR)
    }

/**
 * Day of year and year are both compared; day of year alone would match the same date in two
 * different years.
 */
fun Long.isSameDay(other: Long = System.currentTimeMillis()) =
    Calendar.getInstance().run {
        timeInMillis = this@isSameDay;
        val day = get(Calendar.DAY_OF_YEAR);
        val year = get(Calendar.YEAR);
        timeInMillis = other;
        day == get(Calendar.DAY_OF_YEAR) && year == get(Calendar.YEAR)
    }

/**
 * add() moves other back one calendar day and rolls the year too, so an other on 1 January yields
 * 31 December of the previous year and the year check still holds.
 */
fun isYesterday(millis: Long, other: Long = System.currentTimeMillis()) =
    Calendar.getInstance().run {
        timeInMillis = millis;
        val day = get(Calendar.DAY_OF_YEAR);
        val year = get(Calendar.YEAR);
        timeInMillis = other;
        add(Calendar.DAY_OF_YEAR, -1); day == get(Calendar.DAY_OF_YEAR) && year == get(Calendar.YEAR)
    }


/**
 * This is a rolling 24-hour window, not a calendar day; the check is strict, and any time later
 * than other also returns true.
 */
fun isWithinLast24Hours(millis: Long, other: Long = System.currentTimeMillis()): Boolean {
    val twentyFourHoursInMillis = 24 * 60 * 60 * 1000L

    return millis > (other - twentyFourHoursInMillis)
}

/**
 * The half-open range makes zero and negative times false, and a time exactly 30 days before other
 * is also false because the upper bound is excluded.
 */
fun isOlderThan30Days(millis: Long, other: Long = System.currentTimeMillis()): Boolean =
    millis in 0..<(other - 30 * 24 * 60 * 60 * 1000L)


/**
 * The GMT zone matches the literal 'Z' in the pattern; if formatting throws, the same pattern is
 * produced by formatIsoDateTimeLocal.
 */
fun formatIsoDateTime(date: Date = Date()): String =
    try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.format(date)
    } catch (e: Exception) {
        formatIsoDateTimeLocal(date.time)
    }

/**
 * The week length 604,800,000 fits in an Int before it is added to the Long, so it does not
 * overflow; the result is true when millis is less than seven days before other.
 */
fun isWithinLastWeek(millis: Long, other: Long) = millis + 7 * 24 * 60 * 60 * 1000 > other

fun Long.formatDate(format: String, locale: Locale = Locale.getDefault()): String =
    newDateFormat(format, locale).format(Date(this))


// Fractional seconds are dropped; a 'Z' in the input marks the time as GMT.
fun String?.parseDate(): Date {
    if (isNullOrEmpty()) return Date()

    // Everything from the first '.' is cut, so "12:30:45.250Z" is parsed as "12:30:45"; this also
    // removes the 'Z', which is why the next check reads the receiver rather than dateString.
    val dateString = if (contains(".")) substring(0, indexOf(".")) else this
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    if (contains("Z")) format.timeZone = TimeZone.getTimeZone("GMT")

    // The elvis fallback only covers a null result; text that does not fit the pattern makes parse
    // throw ParseException to the caller.
    return format.parse(dateString) ?: Date()
}


fun formatIsoDateTimeLocal(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(Date(millis))

/**
 * Zero means no time and gives an empty string; otherwise today shows as an unpadded clock
 * ("9:05"), this week as the short weekday name, this year as "dd MMM", and older times with the
 * year.
 */
fun formatRelativeDate(millis: Long): String =
    when {
        millis == 0L -> ""
        millis.isSameDay()  -> millis.formatHourMinuteClock()
        millis.isSameWeek() -> millis.formatWeekday()
        millis.isSameYear() -> millis.formatDayMonth()
        else -> millis.formatDayMonthYear()
    }


/**
 * Same rules as formatRelativeDate, written against the receiver.
 */
fun Long.formatRelativeTime(): String =
    when {
        this == 0L -> ""
        isSameDay() -> formatHourMinuteClock()
        isSameWeek() -> formatWeekday()
        isSameYear() -> formatDayMonth()
        else -> formatDayMonthYear()
    }

/**
 * TimeUnit.convert truncates toward zero: a receiver 36 hours after other gives 1, and 36 hours
 * before gives -1.
 */
fun Long.daysBetween(other: Long = System.currentTimeMillis()) =
    TimeUnit.DAYS.convert(this - other, TimeUnit.MILLISECONDS)

/**
 * The result reads as weekday, day of month, month name, then hour and minute; the hour is not
 * padded and the minute is, so 9:05 prints as "9:05".
 */
fun Long.formatFullDateTime(): String {
    val month = formatDate("MMMM").capitalizeFirst()
    val c = Calendar.getInstance().apply {
        timeInMillis = this@formatFullDateTime
    }
    val hour = c.get(Calendar.HOUR_OF_DAY)
    val minute = c.get(Calendar.MINUTE)
    val dayOfMonth = c.get(Calendar.DAY_OF_MONTH)

    // getDisplayName can return null, and then the weekday is left as an empty string.
    val dayOfTheWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())?.capitalizeFirst() ?: ""

    return "$dayOfTheWeek $dayOfMonth $month ${hour}:${if (minute < 10) "0$minute" else minute}"
}

fun Long.formatFullDateTimeWithSeconds(): String {
    val month = formatDate("MMMM").capitalizeFirst()
    val c = Calendar.getInstance().apply {
        timeInMillis = this@formatFullDateTimeWithSeconds
    }
    val second = c.get(Calendar.SECOND)
    val hour = c.get(Calendar.HOUR_OF_DAY)
    val minute = c.get(Calendar.MINUTE)
    val dayOfMonth = c.get(Calendar.DAY_OF_MONTH)
    val year = c.get(Calendar.YEAR)
    // The year carries its own leading space, so it is shown only outside the current year without
    // leaving a double space.
    val yearDisplay = if (this@formatFullDateTimeWithSeconds.isSameYear()) "" else " $year"

    val dayOfTheWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())?.capitalizeFirst() ?: ""

    return "$dayOfTheWeek $dayOfMonth $month$yearDisplay ${hour}:${if (minute < 10) "0$minute" else minute}:${if (second < 10) "0$second" else second}"
}

fun Long.formatHourMinute() = formatDate("HH:mm")

fun Long.formatTimeWithSeconds() = formatDate("HH:mm:ss")

/**
 * The result is positive when the parsed time lies in the future; now() gives a Calendar, whose
 * time is a Date, whose time is the millisecond value.
 */
fun millisFromNowIso(dateString: String) = dateString.parseDate().time - now().time.time

fun millisFromNow(time: Date): Long = time.time - now().time.time

fun Long.formatDayMonth() = formatDate("dd MMM")

fun Long.formatDayMonthLong() = formatDate("dd MMMM")

fun Long.formatDayMonthYearLong() = formatDate("dd MMMM yyyy")

fun Long.formatDayMonthYear() = formatDate("dd MMM yyyy")

fun Long.formatWeekday() = formatDate("E")

/**
 * Unlike formatHourMinute ("HH:mm", giving "09:05"), this leaves the hour unpadded, giving "9:05".
 */
fun Long.formatHourMinuteClock(): String {
    val c = Calendar.getInstance().apply {
        timeInMillis = this@formatHourMinuteClock
    }
    val hour = c.get(Calendar.HOUR_OF_DAY)
    val minute = c.get(Calendar.MINUTE)

    return "$hour:${if (minute < 10) "0$minute" else minute}"
}

fun now() = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }

fun newDateFormat(format: String, locale: Locale) = SimpleDateFormat(format, locale)

/**
 * WEEK_OF_YEAR follows the default locale's rules for the first day of the week, so the same two
 * times can count as one week in one locale and not in another.
 */
fun Long.isSameWeek(other: Long = System.currentTimeMillis()) =
    Calendar.getInstance().run {
        timeInMillis = this@isSameWeek;
        val week = get(Calendar.WEEK_OF_YEAR);
        val year = get(Calendar.YEAR);
        timeInMillis = other;
        week == get(Calendar.WEEK_OF_YEAR) && year == get(Calendar.YEAR)
    }

/**
 * Playback time as minutes and seconds, both padded to two digits: 65,000 ms gives "01:05".
 */
fun formatDuration(millis: Int): String {
    // Minutes are not capped at an hour, so 3,725,000 ms gives 62 minutes; the next line keeps
    // only the remaining seconds, 5, and the result is "62:05".
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis.toLong())
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.toLong()) % TimeUnit.MINUTES.toSeconds(1)
    return "${if (minutes < 10) "0$minutes" else "$minutes"}:${if (seconds < 10) "0$seconds" else "$seconds"}"
}

/**
 * True for a time strictly after the Unix epoch, that is any positive millisecond value.
 */
fun isAfterEpoch(millis: Long): Boolean = millis > 0L

/** millisFromNowIso in the receiver form: milliseconds from now until this ISO date-time. */
@JvmName("millisFromNowIsoOf")
fun String.millisFromNowIso(): Long = millisFromNowIso(this)

/**
 * Today and tomorrow in the forms the tip presenters call them (millis.isToday(), isToday(millis));
 * like isSameDay, both read the default time zone. Tomorrow is the calendar day after other, so it
 * also holds across a year change.
 */
fun Long.isToday(other: Long = System.currentTimeMillis()) = isSameDay(other)

/**
 * One calendar day is added to other, not 24 hours, and the check is then handed to isSameDay.
 */
fun Long.isTomorrow(other: Long = System.currentTimeMillis()) =
    Calendar.getInstance().run {
        timeInMillis = other
        add(Calendar.DAY_OF_YEAR, 1)
        this@isTomorrow.isSameDay(timeInMillis)
    }

/**
 * Call form of isToday, counted from now.
 */
@JvmName("isTodayOf")
fun isToday(millis: Long) = millis.isToday()

@JvmName("isTomorrowOf")
fun isTomorrow(millis: Long) = millis.isTomorrow()

/** Call form of [Long.formatRelativeTime] used by the chat rows. */
@JvmName("formatRelativeTimeOf")
fun formatRelativeTime(millis: Long): String = millis.formatRelativeTime()

/** Extension form of [formatRelativeDate] used by the notification rows. */
@JvmName("formatRelativeDateOf")
fun Long.formatRelativeDate(): String = formatRelativeDate(this)

/** Call form of [Long.formatDate] used by the premium purchase sheet; day/month/year by default. */
@JvmName("formatDateOf")
fun formatDate(millis: Long, format: String = "dd/MM/yyyy"): String = millis.formatDate(format)

/** Call form of [Long.daysBetween], counted from now. */
@JvmName("daysBetweenNow")
fun daysBetween(millis: Long) = millis.daysBetween()

/** Call forms of [String.parseDate], [Long.formatTimeWithSeconds] and [Long.formatFullDateTimeWithSeconds]. */
@JvmName("parseDateOf")
fun parseDate(date: String?): Date = date.parseDate()

@JvmName("formatTimeWithSecondsOf")
fun formatTimeWithSeconds(millis: Long): String = millis.formatTimeWithSeconds()

@JvmName("formatFullDateTimeWithSecondsOf")
fun formatFullDateTimeWithSeconds(millis: Long): String = millis.formatFullDateTimeWithSeconds()

/** Whether this time lies more than 30 days back (see [isOlderThan30Days]). */
fun Long.isOlderThan(): Boolean = isOlderThan30Days(this)

/** millisFromNow in the receiver form: milliseconds from now until this date. */
@JvmName("millisFromNowOf")
fun Date.millisFromNow(): Long = millisFromNow(this)
