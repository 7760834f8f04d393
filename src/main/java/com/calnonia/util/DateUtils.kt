package com.calnonia.util

import app.audio3.formatDate
import app.audio3.now
import app.audio3.parseDate
import java.util.Calendar
import java.util.Date

/**
 * Date helpers in object form for the callers that use DateUtils.x; each one forwards to the
 * top-level functions of app.audio3.
 */
object DateUtils {

    /** ISO date-time text to Date; null or empty text gives the current time. */
    fun parseDate(date: String?): Date = date.parseDate()

    /** Same parsing as parseDate. */
    fun toDate(date: String?): Date = date.parseDate()

    fun currentCalendar(): Calendar = now()

    fun formatDate(millis: Long, format: String = "dd/MM/yyyy"): String = millis.formatDate(format)
}

/** True when this date lies strictly after the current time. */
fun Date.isAfterNow(): Boolean = time > System.currentTimeMillis()
