package app.audio3

/** isWithinLastWeek with the time as receiver: within seven days before other. */
@JvmName("isWithinLastWeekOf")
fun Long.isWithinLastWeek(other: Long = System.currentTimeMillis()): Boolean = isWithinLastWeek(this, other)
