package app.audio3

import java.util.Date

/** The ISO date-time string as a Date, read as [parseDate] reads it. */
fun String?.parseIsoDate(): Date = parseDate()
