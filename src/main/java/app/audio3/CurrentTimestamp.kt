package app.audio3

/** The current time in epoch milliseconds. */
fun currentTimestamp(): Long = System.currentTimeMillis()
