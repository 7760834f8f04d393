package utils

import app.audio3.formatDate
import app.audio3.parseDate
import java.util.Date

/** The backend date text as a Date (see parseDate). */
fun String?.toDate(): Date = parseDate()

/** The time in millis as the date the wallet rows show, dd/MM/yyyy. */
fun Long.toDisplayDate(): String = formatDate("dd/MM/yyyy")
